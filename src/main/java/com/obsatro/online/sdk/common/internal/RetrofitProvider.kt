package com.obsatro.online.sdk.common.internal

import android.content.Context
import com.frendee.lavevent.R
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The one Retrofit instance, on the base URL that the base_url setting names.
 */
class RetrofitProvider private constructor() {

    private var retrofit: Retrofit? = null

    @Synchronized
    fun getRetrofit(context: Context): Retrofit? {
        if (retrofit == null) {
            retrofit = Retrofit.Builder()
                .baseUrl(context.getString(R.string.base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }
        return retrofit
    }

    companion object {
        val instance = RetrofitProvider()
    }
}
