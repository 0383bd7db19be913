/*
 * OkHttp interceptor that checks the active network before each request. It throws
 * NoConnectivityException instead of proceeding when there is no active network or it is not
 * connected.
 */
package com.melmezo.nasehatulama.api.interceptor

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

import app.util.NoConnectivityException

import okhttp3.Interceptor
import okhttp3.Response

class ConnectivityInterceptor(context: Context) : NetworkInterceptor {

    /**
     * Holds the application context rather than the one passed in, so an activity given here is
     * not kept alive.
     */
    private val context = context.applicationContext


    private fun isConnected(): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo is null when no default network exists, which counts as not connected.
        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
        return activeNetwork != null && activeNetwork.isConnected
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!isConnected())
            // The exception reaches the caller, and the request is never sent down the chain.
            throw NoConnectivityException()
        return chain.proceed(chain.request())
    }


}
