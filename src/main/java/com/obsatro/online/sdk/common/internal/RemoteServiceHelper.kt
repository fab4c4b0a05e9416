package com.obsatro.online.sdk.common.internal

import android.content.Context
import retrofit2.Retrofit

/** The screens' way to the one Retrofit instance. */
object RemoteServiceHelper {
    fun getRetrofit(context: Context): Retrofit? = RetrofitProvider.instance.getRetrofit(context)
}
