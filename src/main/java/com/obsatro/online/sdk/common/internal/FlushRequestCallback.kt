package com.obsatro.online.sdk.common.internal

/**
 * Runs the flush for one access-token identity once the request's response arrives.
 */
class FlushRequestCallback2(private val accessTokenAppId: AccessTokenIdentity,
                            private val postRequest: GraphRequest,
                            private val appEvents: AppEventCollection,
                            private val flushState: FlushState) : GraphRequest.RequestBody2 {
   override fun onResponse(response: GraphResponse) {
        // Skipped while the flushing code is flagged as crashing; its failures are reported instead of thrown.
        if (!CrashShield.isCrashing(AppEventsFlushing::class.java)) {
            try {
                // Any Throwable from flushing goes to CrashShield instead of propagating out of
                // onResponse.
                AppEventsFlushing.flushNow(postRequest, response, accessTokenAppId, flushState, appEvents)
            } catch (e: Throwable) {
                CrashShield.handleThrowable(AppEventsFlushing::class.java, e)
            }
        }
    }
}
