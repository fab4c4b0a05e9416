/*
 * Receives the binder of a bound billing service and turns it into a service object by calling the
 * static asInterface method of the billing stub class through reflection. The result is published
 * on SubscriptionReporter. Disconnection does nothing, so the last stored object stays in place.
 */
package com.obsatro.online.sdk.common.internal

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

class BillingServiceConnection : ServiceConnection {
    override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
        val context = AppContextProvider.getContext()
        var billingService: Any? = null
        // When CrashGuard blocks SubscriptionStore, or the reflective call throws, billingService
        // stays null and null is what gets stored.
        if (!CrashGuard.isBlocked(SubscriptionStore::class.java)) {
            try {
                // Resolve the billing service interface reflectively from the binder
                billingService = SubscriptionStore.INSTANCE.invokeMethod(
                    context,
                    "com.android.vending.billing.IInAppBillingService\$Stub",
                    "asInterface",
                    null,
                    arrayOf<Any?>(iBinder)
                )
            } catch (e: Throwable) {
                CrashGuard.handle(SubscriptionStore::class.java, e)
            }
        }
        SubscriptionReporter.billingService = billingService
    }

    override fun onServiceDisconnected(componentName: ComponentName) {
    }
}
