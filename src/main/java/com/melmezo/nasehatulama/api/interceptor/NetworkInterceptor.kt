/*
 * Marker interface that extends OkHttp's Interceptor without adding members;
 * ConnectivityInterceptor implements it.
 */
package com.melmezo.nasehatulama.api.interceptor

import okhttp3.Interceptor

interface NetworkInterceptor : Interceptor
