package app.util

import java.io.IOException

/**
 * As an IOException, it can be thrown through OkHttp calls and reach callers as an ordinary
 * network failure.
 */
class NoConnectivityException : IOException("No internet connection")
