/*
 * Reacts to the install referrer connection result. On OK it reads the referrer, passes it to the
 * callback only if it contains either checked substring, then calls ReferrerTracker.track. On
 * FEATURE_NOT_SUPPORTED it only tracks. CrashGuard is checked first and receives any throwable.
 */
package com.obsatro.online.sdk.common.internal

import android.os.RemoteException
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener

class InstallReferrerListener(
    private val client: InstallReferrerClient,
    private val callback: ReferrerTracker.Callback
) : InstallReferrerStateListener {

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        if (CrashGuard.isCrashing(this)) {
            return
        }
        try {
            // Other response codes do nothing, not even tracking.
            when (responseCode) {
                InstallReferrerClient.InstallReferrerResponse.OK -> {
                    val referrer = try {
                        client.installReferrer.installReferrer
                    } catch (e: RemoteException) {
                        return
                    }
                    if (referrer?.contains("fb") == true || referrer?.contains("facebook") == true) {
                        callback.onReferrer(referrer)
                    }
                    ReferrerTracker.track()
                }
                InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                    ReferrerTracker.track()
                }
            }
        } catch (throwable: Throwable) {
            CrashGuard.handle(this, throwable)
        }
    }

    override fun onInstallReferrerServiceDisconnected() {}
}
