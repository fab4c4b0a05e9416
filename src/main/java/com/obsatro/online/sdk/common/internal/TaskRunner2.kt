/*
 * A Runnable whose three untyped arguments are cast according to type. For type 0 it calls process
 * on the second argument. Any other type hands the Bundle and chat request to the
 * LoginMethodHandler. ApiException and SdkException4 from that handler are reported through
 * handleError rather than propagated.
 */
package com.obsatro.online.sdk.common.internal

import android.os.Bundle

// type selects which of the two tasks this runnable performs
class TaskRunner2 (private val arg1 : Any, private  val arg2:Any, private val arg3:Any, private val type :Int): Runnable {
    override fun run() {
        when(type) {
            0 -> {
                val requestProcessor = arg1 as FirstTaskInput
                val listener = arg2 as SecondTaskInput
                val crashlytics = arg3 as ThirdTaskInput
                listener.process()
                throw NullPointerException()
            } else -> {
                // The casts throw ClassCastException unless the arguments arrive in this order:
                // handler, chat request, Bundle.
                val loginProcessor = arg1 as LoginMethodHandler
            val challengeRequest = arg2 as ChatApi.ChatRequest
            val attemptCounter = arg3 as Bundle

            val loginCredentials = LoginMethodHandler.retryLimit
            try {
                // handleResult runs only if handleExtras finished without throwing.
                loginProcessor.handleExtras(attemptCounter, challengeRequest)
                loginProcessor.handleResult(attemptCounter, challengeRequest)
            } catch (error: ApiException) {
                val errorInfo = error.info
                // ApiException supplies code, message and detail text, whereas SdkException4
                // passes only its message and null for the code and detail.
                loginProcessor.handleError(challengeRequest, errorInfo.code, errorInfo.message(), errorInfo.detail.toString())
            } catch (error: SdkException4) {
                loginProcessor.handleError(challengeRequest, null,  error.message, null )
            }
            }
        }

    }
}
