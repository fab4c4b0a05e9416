package com.obsatro.online.sdk.annotations

/** Says since when an API is deprecated and what replaces it. */
@Retention(AnnotationRetention.BINARY)
annotation class DeprecatedSince(val date: String, val replacedWith: String)
