/*
 * An OkHttp interceptor that adds an auth header and a language header to each outgoing request.
 * It also clears the stored user from Koin's LiveStore when the server answers 401.
 */
package com.obsatro.online.sdk.common.internal

import android.text.TextUtils
import okhttp3.Interceptor
import okhttp3.Response
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import java.util.Locale

class AuthHeaderInterceptor(
    private val baseHeaders: RetrofitProvider.AuthHeaderProvider
) : Interceptor, KoinComponent {

    override fun intercept(chain: Interceptor.Chain): Response {

        val originalRequest = chain.request()
        val builder = originalRequest.newBuilder()

        // check headers in request params..
        if (!TextUtils.isEmpty(baseHeaders.bearerToken) && TextUtils.isEmpty(
                originalRequest.header("Authorization")
            )
        ) {

            builder.addHeader("Authorization", "${baseHeaders.bearerToken}")
        }

        val currentLanguage = Locale.getDefault().language
        // Sends the device's current language code, such as "en", on every request.
        builder.addHeader("X-localization", currentLanguage)

        val response = chain.proceed(builder.build())

        if (response.code == 401) {
            // An unauthorized response clears the stored user
            val liveStore: LiveStore = get()
            liveStore.user.emit(null)
        }

        // The 401 response is still returned unchanged to the caller after the user is cleared.
        return response
    }
}
