package com.obsatro.online.sdk.common.internal

/** Joins strings, as UploadIdActivity names its camera file: m.f(prefix, stamp, suffix). */
object m {
    fun f(a: String, b: String, c: String) = a + b + c
}
