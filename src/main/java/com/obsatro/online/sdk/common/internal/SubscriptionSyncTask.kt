/*
 * Reads stored purchases for the reporter's subscription list and logs them with the flag false.
 * It then queries and filters current "subs" purchases and logs that result with the flag true.
 * Any throwable from the query goes to CrashGuard for the store class, and null is logged instead,
 * just as when the guard already flags the store.
 */
package com.obsatro.online.sdk.common.internal

class SubscriptionSyncTask : Runnable {
    override fun run() {
        val appContext = AppContextProvider.getApplicationContext()
        val versions =
            SubscriptionStore.getPurchases(
                appContext,
                SubscriptionReporter.subscriptions
            )

        SubscriptionReporter.logPurchases(appContext, versions, false)

        // subscriptions are only queried while the crash guard has not flagged the store
        val subs =
            if (!CrashGuard.isCrashing(SubscriptionStore::class.java)) {
                try {
                    SubscriptionStore.filterPurchases(
                        SubscriptionStore.queryPurchases(
                            appContext,
                            SubscriptionReporter.subscriptions,
                            "subs"
                        )
                    )
                } catch (e: Throwable) {
                    CrashGuard.handleThrowable(SubscriptionStore::class.java, e)
                    null
                }
            } else {
                null
            }

        SubscriptionReporter.logPurchases(appContext, subs, true)
    }
}
