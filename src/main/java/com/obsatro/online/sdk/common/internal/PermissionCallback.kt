package com.obsatro.online.sdk.common.internal

import android.Manifest

/** Back from the settings screens: with location allowed explore starts its updates, else asks. */
class PermissionCallback(private val fragment: ExploreFragment) : PermissionUtils.PermissionListener {
    override fun onRationaleRequired() = request()

    override fun onPermissionGranted() = fragment.startLocationUpdates()

    override fun onPermissionDenied() = request()

    private fun request() = fragment.requestPermissions(
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), 1
    )
}
