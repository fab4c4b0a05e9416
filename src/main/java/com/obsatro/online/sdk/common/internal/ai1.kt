package com.obsatro.online.sdk.common.internal

import android.content.Context

/** RetrofitProvider under its short names, as the screens call it: ai1.a.c(context). */
typealias ai1 = RetrofitProvider

val RetrofitProvider.Companion.a get() = instance

fun RetrofitProvider.c(context: Context) = getRetrofit(context)
