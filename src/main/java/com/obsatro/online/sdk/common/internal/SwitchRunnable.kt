/*
 * Runs one of four background tasks, picked by id_, with the two Any fields cast to the types that
 * task needs. Task 0 queues an app event and flushes or schedules a flush; task 1 records which
 * optional libraries are on the classpath and logs an init event when that set changes; task 2
 * uploads device info when its MD5 checksum differs from the last one; task 3 hands an Intent to
 * an IntentHandler.
 */
package com.obsatro.online.sdk.common.internal

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.widget.AppCompatImageView

import com.frendee.lavevent.R
import com.ralronex.lavevent.data.models.activity.ActivityResponseData
import com.ralronex.lavevent.data.models.filter.FilterResponseData
import com.ralronex.lavevent.ui.add_activity.views.AddActivity
import com.ralronex.lavevent.ui.custom.TypefaceTextView
import com.ralronex.lavevent.ui.filter.FilterActivity

import java.util.concurrent.TimeUnit

/**
 * Casts happen before any try block, so pairing an id_ with the wrong field types throws
 * ClassCastException out of run; ids other than 0 to 3 do nothing.
 */
class SwitchRunnable(val id_: Int, val _accessTokenAppId: Any, val appEvent: Any) : Runnable {

    override fun run() {
        when (id_) {
            0 -> {
                var accessTokenAppId = _accessTokenAppId as AccessTokenAppIdPair
                val appEvent = appEvent as AppEvent
                // When CrashGuard reports this class as tracked, the event is not queued at all.
                if (CrashGuard.isTracked(AppEventQueue::class.java)) return
                try {
                    val collection = AppEventQueue.appEventCollection
                    synchronized(collection) {
                        val s = collection.getOrCreateState(accessTokenAppId)
                        if (s != null) {
                            s.addEvent(appEvent)
                        }
                    }
                    // An immediate flush needs both a non-explicit flush mode and more events than
                    // the threshold; otherwise, if no flush is pending, one is scheduled 15
                    // seconds out, even in EXPLICIT_ONLY mode.
                    if (EventsLoggerImpl.getFlushBehavior() != EventsLogger.FlushBehavior.EXPLICIT_ONLY &&
                        AppEventQueue.appEventCollection.getEventCount() > AppEventQueue.numEventsThreshold
                    ) {
                        AppEventQueue.flush(FlushReason.EVENT_THRESHOLD)
                    } else if (AppEventQueue.scheduledFuture == null) {
                        AppEventQueue.scheduledFuture =
                            AppEventQueue.executor.schedule(AppEventQueue.flushRunnable, 15, TimeUnit.SECONDS)
                    }
                } catch (e: Throwable) {
                    // Any failure is reported here rather than rethrown.
                    CrashGuard.reportCrash(AppEventQueue::class.java, e)
                }
            }
            1 -> {
                var context = _accessTokenAppId as Context
                val appEventsLogger = appEvent as EventsLoggerImpl

                val params = Bundle()
                val classNames = arrayOf(
                    "com.facebook.core.Core",
                    "com.facebook.login.Login",
                    "com.facebook.share.Share",
                    "com.facebook.places.Places",
                    "com.facebook.messenger.Messenger",
                    "com.facebook.applinks.AppLinks",
                    "com.facebook.marketing.Marketing",
                    "com.facebook.gamingservices.GamingServices",
                    "com.facebook.all.All",
                    "com.android.billingclient.api.BillingClient",
                    "com.android.vending.billing.IInAppBillingService")
                val keys = arrayOf(
                    "core_lib_included",
                    "login_lib_included",
                    "share_lib_included",
                    "places_lib_included",
                    "messenger_lib_included",
                    "applinks_lib_included",
                    "marketing_lib_included",
                    "gamingservices_lib_included",
                    "all_lib_included",
                    "billing_client_lib_included",
                    "billing_service_lib_included")

                // Bit i is set when classNames[i] loads, so keys and classNames must stay
                // index-aligned. Example: only the first and third classes present gives 1 | 4 =
                // 5.
                var bitmask = 0
                var i = 0
                while (true) {
                    val i1 = i + 1

                    val className = classNames[i]
                    val key = keys[i]
                    try {
                        Class.forName(className)
                        params.putInt(key, 1)
                        bitmask = bitmask or (1 shl i)
                    } catch (e: ClassNotFoundException) {
                    }

                    // i1 exceeds 10 only after index 10, so all eleven entries, indices 0 to 10,
                    // are checked.
                    if (i1 > 10) break
                    i = i1
                }

                val sharedPrefName = "com.facebook.sdk.appEventPreferences"
                val prefs = context.getSharedPreferences(sharedPrefName,
                    Context.MODE_PRIVATE
                )
                /**
                 * Only log if differs from previous kits' state
                 */
                if (prefs.getInt("kitsBitmask",
                        0) != bitmask
                ) {
                    // The stored mask defaults to 0, so with none of the classes present nothing
                    // is stored or logged, even on first run.
                    prefs.edit().putInt("kitsBitmask", bitmask).apply()

                    // params holds a 1 for each found library's key and no entry for the missing
                    // ones.
                    appEventsLogger.logEvent("fb_sdk_initialize", params)
                }
            }
            2 -> {
                val string = _accessTokenAppId as String
                val deviceInfo = appEvent as DeviceInfoProvider
                if (CrashGuard.isTracked(DeviceInfoProvider::class.java)) return
                try {
                    val checksum = EmptyResult.hashWithAlgorithm("MD5",
                        string.toByteArray(Charsets.UTF_8))
                    val permittedFields = AuthToken.getCurrent()
                    val lastUploadAppFieldsChecksum = deviceInfo.lastChecksum
                    // A null checksum always triggers an upload; an equal one skips it, so
                    // unchanged data is not resent.
                    if (checksum == null || checksum != lastUploadAppFieldsChecksum) {
                        deviceInfo.sendRequest(
                            DeviceInfoProvider.buildRequest(string, permittedFields, AppContextProvider.getApplicationId()),
                            checksum
                        )
                    }
                } catch (e: Throwable) {
                    CrashGuard.reportCrash(DeviceInfoProvider::class.java, e)
                }
            }
            3 -> {
                var databasePrepare = _accessTokenAppId as IntentHandler
                var intent = appEvent as Intent
                // No CrashGuard check or try block here, so any exception from handleIntent
                // propagates.
                databasePrepare.handleIntent(intent)
            }
        }
    }
}
