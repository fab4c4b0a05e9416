/*
 * Routes Firebase task completions and LiveData changes to screens and view models, picking the
 * handler from the type code given at construction. onComplete handles a token fetch for a map
 * view model. onChanged chooses between progress visibility, connection-state retries, location
 * updates and number formatting.
 */
package com.obsatro.online.sdk.common.internal

import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.frendee.lavevent.R
import com.ralronex.lavevent.ui.activity_detail.views.ActivityDetailActivity
import kotlinx.coroutines.launch
import timber.log.Timber
import java.text.NumberFormat
import java.util.Locale
import androidx.lifecycle.MediatorLiveData

/**
 * One class serves many callback interfaces. The expected type of target depends on the method
 * called and, in onChanged, on type. A mismatch throws ClassCastException. Its branches for other
 * libraries' internals stand in CallbackDispatcher2Internals.kt, kept out of the build.
 */
class CallbackDispatcher2(@JvmField val target: Any?, @JvmField val type: Int) : OnCompleteListener<String>,
    Observer<Any?>
{
    /**
     * type is not checked here, so every completion treats target as MapViewModel.
     */
    override fun onComplete(task : Task<String>) {
        when (type)
        {
            else -> {
                val viewModel = target as MapViewModel

                    if (!task.isSuccessful())
                    {
                        Timber.w("Fetching FCM registration token failed " + task.getException())
                    } else {
                        val token : String? = task.getResult() as String?
                        Timber.d("FIREBASE TOKEN received")
                        // A failed task only logs, so the stored token stays as it was. On success
                        // the token, which may be null, is saved under "fcm_token" before the
                        // coroutine running updateFcmToken is launched.
                        viewModel.prefs.prefsHelper.putString("fcm_token",token)

                        viewModel.scope.launch {
                            viewModel.updateFcmToken()
                        }

                    }
            }
        }
    }
    override fun onChanged(value: Any?) {
        when (type)
        {
            7 -> {
                val layout = (target as ActivityDetailActivity).findViewById<FrameLayout>(R.id.progress)
                // value must be a Boolean here, and a null or any other type throws when cast.
                layout.setVisible(value as Boolean)
            }
            9 -> {
                val viewModel = target as StatusViewModel
                (value as XmppManager.ConnectionState).let {
                    // Only an Error whose type is exactly "timeout" relaunches initCall.
                    if(it is XmppManager.ConnectionState.Error && it.type =="timeout"){
                        Timber.d("SEND REQUEST HISTORY")
                        viewModel.scope.launch {
                            viewModel.initCall()
                        }
                    }
                }
            }
            // The observed value is ignored, and each change simply restarts location updates on
            // the fragment.
            11 -> (target as ExploreFragment).startLocationUpdates()
            else -> {
                @Suppress("UNCHECKED_CAST")
                val label = target as MediatorLiveData<Any?>
                // Any other type formats a Double in the device locale before publishing it, so
                // 1234.5 becomes "1,234.5" under a US locale. setValue must be called on the main
                // thread.
                val numberFormat = NumberFormat.getNumberInstance(Locale.getDefault())
                label.setValue(numberFormat.format(value as Double))
            }
        }
    }
}
