/*
 * Base activity for presenter-driven screens that warns about lost connectivity while in front,
 * offers a one-call connectivity check, performs logout, and refuses multi-window and
 * picture-in-picture use. The network observer is attached in onResume and detached in onPause, so
 * its dialogs appear only while the screen is resumed.
 */
package com.obsatro.online.sdk.common.internal

import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Observer
import com.frendee.lavevent.R
import com.ralronex.lavevent.data.local.PreferenceDataHelper
import com.ralronex.lavevent.ui.onboarding.OnBoardingActivity
import org.koin.android.ext.android.get

abstract class BaseNetworkActivity<P : WeakViewRef<*>> : BasePresenterActivity<P>() {

    private val networkMonitor by lazy(LazyThreadSafetyMode.NONE) { get<NetworkConnectivityLiveData>() }

    private val networkObserver = Observer<Boolean> { isConnected ->
        if (!isConnected) {
            DialogUtils.showErrorDialog(this, getString(R.string.no_internet_message), null)
        }
    }

    /**
     * Returns true when connected; otherwise it shows the no-internet dialog and returns false, so
     * a caller can gate a request on this one call.
     */
    fun hasInternetConnection(): Boolean {
        return if (NetworkUtils.isNetworkConnected(this)) {
            true
        } else {
            DialogUtils.showErrorDialog(
                this,
                getString(R.string.no_internet_message),
                null
            )
            false
        }
    }

    fun logout() {
        NotificationManagerCompat.from(this).cancelAll()
        // The !! throws if no helper instance comes back, before any stored data is cleared.
        val preferences = PreferenceDataHelper.getInstance(this)!!
        preferences.clearData()
        OnBoardingActivity.start(this)
        sendBroadcast(Intent("com.example.events.disconnect"))
    }

    final override fun onPause() {
        super.onPause()
        networkMonitor.removeObserver(networkObserver)
    }

    override fun onResume() {
        super.onResume()
        // A re-attached LiveData observer receives the current value, so a screen resumed while
        // still offline shows the dialog again.
        networkMonitor.observe(this, networkObserver)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            if (isInMultiWindowMode || isInPictureInPictureMode) {
                DialogUtils.showErrorDialog(
                    this,
                    getString(R.string.application_not_support_multi_window),
                    object : DialogUtils.DialogAction {
                        override fun onAction() {
                            // finishAffinity closes this activity and those below it in the task
                            // with the same affinity, so the whole stack exits.
                            finishAffinity()
                        }
                    })
            }
        }
    }
}
