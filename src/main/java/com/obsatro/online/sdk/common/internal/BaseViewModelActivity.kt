package com.obsatro.online.sdk.common.internal

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.frendee.lavevent.R
import com.ralronex.lavevent.data.local.PreferenceDataHelper
import com.ralronex.lavevent.ui.onboarding.OnBoardingActivity
import org.koin.android.ext.android.get

abstract class BaseViewModelActivity : AppCompatActivity() {

    private val viewCache = mutableMapOf<Int, View?>()
    private val networkMonitor by lazy(LazyThreadSafetyMode.NONE) { get<NetworkConnectivityLiveData>() }
    /**
     * Shows the dialog only for a false value delivered between onResume and onPause.
     */
    private val networkObserver = Observer<Boolean> { isConnected ->
        T(isConnected)
        if (!isConnected) {
            DialogUtils.showErrorDialog(this, getString(R.string.no_internet_message), null)
        }
    }
    private val sharedViewModel by lazy(LazyThreadSafetyMode.NONE) { get<SessionExpiryHandler>() }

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
        // The `!!` throws if PreferenceDataHelper returns null, before the onboarding screen
        // opens.
        val preferences = PreferenceDataHelper.getInstance(this)!!
        preferences.clearData()
        OnBoardingActivity.start(this)
        sendBroadcast(Intent("com.example.events.disconnect"))
    }

    /**
     * Binds the observer to this activity's lifecycle, so it stops on destroy without explicit
     * removal.
     */
    fun <T> observeLiveData(liveData: LiveData<T>, observer: (T) -> Unit) {
        liveData.observe(this, Observer(observer))
    }

    fun <T> W(liveData: LiveData<T>, observer: (T) -> Unit) = observeLiveData(liveData, observer)

    fun X(vm: ScopedViewModel) = observeViewModelMessages(vm)

    fun observeViewModelMessages(vm: ScopedViewModel) {
        observeLiveData(vm.messages) { message ->
            showMessage(message)
        }
    }

    fun showMessage(message: String?) {
        // Null, empty or whitespace-only messages fall back to a fixed string, so the dialog is
        // never blank.
        val msg = if (message.isNullOrBlank())
            getString(R.string.activity_deleted_message)
        else message

        DialogUtils.showErrorDialog(this, msg, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate so it is added once per activity instance. Every activity on this
        // base reacts to the shared logout event.
        observeLiveData(sharedViewModel.logoutEvent) {
            logout()
        }
    }

    override fun onPause() {
        super.onPause()
        networkMonitor.removeObserver(networkObserver)
    }

    override fun onResume() {
        super.onResume()
        networkMonitor.observe(this, networkObserver)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            if (isInMultiWindowMode || isInPictureInPictureMode) {
                DialogUtils.showErrorDialog(
                    this,
                    getString(R.string.application_not_support_multi_window),
                    object : DialogUtils.DialogAction {
                        override fun onAction() {
                            finishAffinity()
                        }
                    })
            }
        }
    }

    /** Told each network state while the screen is in front; does nothing by default. */
    open fun T(isConnected: Boolean) {
    }

    /**
     * Does nothing by default. Subclasses override it to show progress.
     */
    open fun setProgressVisible(isVisible: Boolean) {
    }

    /** The view with this id in the content, as the screens' dispatchers look it up. */
    fun findCachedViewById(id: Int): View? = findViewById(id)

    // Always resolves and caches the progress view, whatever id is passed
    open fun getProgressView(viewId: Int): View? {
        // getOrPut treats a stored null as absent, so a failed lookup is retried on the next call.
        return viewCache.getOrPut(R.id.progress) { findViewById(R.id.progress) }
    }

    fun U() = hasInternetConnection()
}
