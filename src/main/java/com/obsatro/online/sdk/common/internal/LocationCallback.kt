/*
 * Handles one location fix for the filter screen by storing the coordinates on the view model. It
 * then either finishes a pending location switch with a permission check or resolves an address.
 * Afterwards it unregisters host.callBack from the location engine. On failure it shows an error
 * message and clears locationSwitchSuppressed.
 */
package com.obsatro.online.sdk.common.internal

import android.os.Build
import com.frendee.lavevent.R
import com.mapbox.android.core.location.LocationEngineCallback
import com.mapbox.android.core.location.LocationEngineResult
import com.ralronex.lavevent.data.models.LocationData
import com.ralronex.lavevent.ui.filter.FilterActivity
import kotlinx.coroutines.launch
import timber.log.Timber

class LocationCallback(@JvmField val host: FilterActivity) : LocationEngineCallback<LocationEngineResult>
{

    override fun onSuccess(result: LocationEngineResult)
    {
        val curLocation = result.location
        // A null location skips every step, including removing the location updates.
        if (curLocation != null)
        {
            val host = this.host
            host.viewModel.liveStore.lastLocation.set(Pair(curLocation.latitude, curLocation.longitude))
            // The flag is reset before the permission check, so a later fix takes the address
            // path.
            if (host.locationSwitchSuppressed)
            {
                host.locationSwitchSuppressed= false
                host.location = LocationData()
                host.location!!.latitude = curLocation.latitude
                host.location!!.longitude = curLocation.longitude
                // Below API 23 only host.location is set, and no initializer runs.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val success = FilterActivityInitializer(host)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        PermissionUtils.checkPermission(host, "android.permission.ACCESS_COARSE_LOCATION", LocationPermissionCallback(host, success))
                    } else {
                        success()
                    }
                }
            }
            else
            {
                val viewModel = host.viewModel
                viewModel.scope.launch {
                    viewModel.resolveAddress(curLocation)
                }
            }
            // This runs in both branches, so updates for host.callBack are removed after any
            // non-null fix.
            host.locationEngine?.removeLocationUpdates(host.callBack)
        }
    }

    override fun onFailure(exception: Exception)
    {
        Timber.e(exception)
        val cb = this.host
        cb.showMessage(cb.getString(R.string.error_recognize_location))
        cb.locationSwitchSuppressed = false
    }
}
