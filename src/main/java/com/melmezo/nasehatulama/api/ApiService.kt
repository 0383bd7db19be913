/*
 * Declares the HTTP call that fetches an AppConfig by app key, plus a factory that builds the
 * service with Retrofit. The RxJava2 call adapter lets getApp return a Single, and the Gson
 * converter parses the JSON body into GenericResponse<AppConfig>.
 */
package com.melmezo.nasehatulama.api

import com.melmezo.nasehatulama.api.response.GenericResponse
import com.melmezo.nasehatulama.model.AppConfig

import io.reactivex.Single

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path

interface ApiService {
    /**
     * The key is put into the path segment, and Retrofit URL-encodes it.
     */
    @GET("/api/v1/apps/{key}")
    fun getApp(@Path("key") key: String) : Single<GenericResponse<AppConfig>>

    companion object Factory {
        // Each call builds a new Retrofit instance and a new service.
        fun create() : ApiService {
            val retrofit = Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://apps.example")
                .build()
            return retrofit.create(ApiService::class.java)
        }
    }
}
