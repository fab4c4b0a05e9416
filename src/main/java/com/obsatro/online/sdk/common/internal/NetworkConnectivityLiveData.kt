/*
 * Publishes whether the device can reach the internet, as a LiveData boolean, while it has active
 * observers. Becoming active registers a callback for cellular or Wi-Fi networks and runs a check
 * at once, and each later network change schedules a check one second later. A check reports
 * online only when the active network is connected and the host named by the
 * connectivity_check_host string resolves to a non-blank address. The result is posted from a
 * background coroutine.
 */
package com.obsatro.online.sdk.common.internal

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.LiveData
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.frendee.lavevent.R
import java.net.InetAddress

class NetworkConnectivityLiveData(private val appContext: Context) : LiveData<Boolean>() {

    private val connectivityManager: ConnectivityManager =
        appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val networkRequest = NetworkRequest.Builder()
        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        .build()

    private var networkCallback: ConnectivityCallback? = null

    private var checkJob: Job? = null

    override fun onActive() {
        // The guard stops a second onActive from registering a duplicate callback. onInactive
        // clears the field, so the next activation registers again.
        if (networkCallback != null) return
        val callback = ConnectivityCallback().also { networkCallback = it }
        connectivityManager.registerNetworkCallback(networkRequest, callback)
        launchConnectivityCheck(delay = false)
    }

    override fun onInactive() {
        networkCallback?.run { connectivityManager.unregisterNetworkCallback(this) }
        networkCallback = null
    }

     inner class ConnectivityCallback : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            launchConnectivityCheck(true)
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            launchConnectivityCheck(true)
        }

        override fun onUnavailable() {
            super.onUnavailable()
            launchConnectivityCheck(true)
        }
    }

    // Replaces any running check; internet counts as available when the connectivity_check_host setting resolves.
    @Synchronized
    internal fun launchConnectivityCheck(delay: Boolean) {
        // Cancelling the previous job means that, during a burst of network events, only the
        // newest check gets past its one-second delay and posts a result.
        checkJob?.cancel()
        checkJob = GlobalScope.launch {
            if (delay) {
                delay(1000L)
            }
            val manager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val isInternetAvailable: Boolean = manager.activeNetworkInfo?.run {
                if (isConnected) {
                    try {
                        !InetAddress.getByName(appContext.getString(R.string.connectivity_check_host)).hostAddress.isNullOrBlank()
                    } catch (ex: Exception) {
                        false
                    }
                } else {
                    false
                }
            } ?: false

            // postValue is needed because this code runs off the main thread.
            postValue(isInternetAvailable)
        }
    }

    companion object {
        const val NONE_STATE = 0
    }
}
