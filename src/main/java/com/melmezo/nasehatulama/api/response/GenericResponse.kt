package com.melmezo.nasehatulama.api.response

import d.c.d.v.c_2

/**
 * API reply envelope; only data is readable, status and success stay private.
 */
data class GenericResponse<T>(
    @c_2("status")
    private val status : Int,
    @c_2("success")
    private val success : Boolean,
    @c_2("data")
    val data: T
)
