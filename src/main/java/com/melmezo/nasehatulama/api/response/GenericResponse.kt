/*
 * Gson maps the JSON fields status, success and data onto this wrapper, and only data can be read
 * outside the class.
 */
package com.melmezo.nasehatulama.api.response

import com.google.gson.annotations.SerializedName

data class GenericResponse<T>(
    @SerializedName("status")
    private val status : Int,
    @SerializedName("success")
    private val success : Boolean,
    @SerializedName("data")
    val data: T
)
