/*
 * An OkHttp interceptor that passes each request down the chain unchanged. When proceeding throws
 * an Exception, it records that exception with the CrashReporter component and then rethrows it to
 * the caller.
 */
package com.obsatro.online.sdk.common.internal

import okhttp3.Interceptor
import okhttp3.Response

class CrashReportingInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return try {
            val request = chain.request()
            chain.proceed(request)
        } catch (throwable: Exception) {
            val app = ComponentApp.getInstance()
            app.checkNotDeleted()
            val reporter = app.components.get(CrashReporter::class.java) as CrashReporter?
                ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
            reporter.recordException(throwable)
            throw throwable
        }
    }
}
