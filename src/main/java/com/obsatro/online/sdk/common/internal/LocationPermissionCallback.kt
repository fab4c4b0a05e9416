package com.obsatro.online.sdk.common.internal

import android.Manifest
import com.ralronex.lavevent.ui.filter.FilterActivity

/**
 * The filter's location permission answer: granted runs [action]; otherwise both location
 * permissions are asked for under request code 101, and onRequestPermissionsResult takes the answer.
 */
class LocationPermissionCallback(private val activity: FilterActivity, private val action: () -> Unit) :
    PermissionUtils.PermissionListener {

    override fun onRationaleRequired() = requestLocationPermissions()

    override fun onPermissionGranted() = action()

    override fun onPermissionDenied() = requestLocationPermissions()

    private fun requestLocationPermissions() = activity.requestPermissions(
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), 101
    )
}
