package com.obsatro.online.sdk.common.internal

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.frendee.lavevent.R
import com.ralronex.lavevent.data.local.PreferenceDataHelper
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The one Retrofit instance, on the base URL that the base_url setting names.
 */
class RetrofitProvider private constructor() {

    private var retrofit: Retrofit? = null

    /** The session token that log-in stored, sent as the Authorization header. */
    class AuthHeaderProvider(private val prefs: PreferenceDataHelper) {
        val bearerToken: String? get() = prefs.prefsHelper.getString("BearerToken", null)
    }

    @Synchronized
    fun getRetrofit(context: Context): Retrofit? {
        if (retrofit == null) {
            val headers = AuthHeaderProvider(PreferenceDataHelper.getInstance(context)!!)
            retrofit = Retrofit.Builder()
                .baseUrl(context.getString(R.string.base_url))
                .client(OkHttpClient.Builder().addInterceptor(AuthHeaderInterceptor(headers)).build())
                .addConverterFactory(GsonConverterFactory.create())
                // Callbacks touch the screens' views: the main thread, as Retrofit does on a device.
                .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
                .build()
        }
        return retrofit
    }

    companion object {
        val instance = RetrofitProvider()
    }
}
