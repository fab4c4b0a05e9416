package com.obsatro.online.sdk.common.internal

import android.os.Build
import com.frendee.lavevent.R
import com.ralronex.lavevent.data.models.LocationData
import com.ralronex.lavevent.ui.filter.FilterActivity
import kotlinx.coroutines.launch
import timber.log.Timber

class LocationCallback(@JvmField val host: FilterActivity) : ResultCallback<LocationResult>
{

    /**
     * A null last location does nothing, and location updates are not removed.
     */
    override fun onSuccess(result: LocationResult)
    {
        val curLocation = result.getLastLocation()
        if (curLocation != null)
        {
            val host = this.host
            host.viewModel.locationHolder.liveStore.update(Pair(curLocation.latitude, curLocation.longitude))
            // The flag is consumed by one fix. That fix is stored as host.location and a
            // coarse-location permission request follows. Otherwise the fix is only resolved to an
            // address.
            if (host.locationSwitchSuppressed)
            {
                host.locationSwitchSuppressed= false
                host.location = LocationData()
                host.location!!.setLatitude(curLocation.latitude)
                host.location!!.setLongitude(curLocation.longitude)
                // Below API 23 only the location is stored and no permission is requested.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val success = FilterActivityInitializer(host)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        PermissionUtils.requestPermission(host, "android.permission.ACCESS_COARSE_LOCATION", NotifyCallback(host, success))
                    } else {
                        success()
                    }
                }
            }
            else
            {
                val viewModel = host.viewModel
                viewModel.coroutineScope.launch {
                    viewModel.resolveAddress(curLocation)
                }
            }
            // Updates stop after any non-null fix, so this callback handles one location.
            host.locationEngine?.removeLocationUpdates(host.callBack)
        }
    }

    /**
     * Clearing the flag makes the next successful fix resolve an address instead.
     */
    override fun onFailure(exception: Exception)
    {
        Timber.e(exception)
        val cb = this.host
        cb.applyStatusVisibility(cb.getString(R.string.error_recognize_location))
        cb.locationSwitchSuppressed = false
    }
}
