package com.obsatro.online.sdk.common.internal

import android.app.Activity
import android.content.Context
import android.location.LocationManager
import androidx.appcompat.app.AlertDialog
import androidx.core.location.LocationManagerCompat
import com.frendee.lavevent.R

/** Whether the device's location is switched on, and the dialog that asks to switch it on. */
object LocationSettingsChecker {

    fun isEnabled(context: Context): Boolean =
        LocationManagerCompat.isLocationEnabled(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)

    /** Its positive button opens the location settings under request code 12; the caller shows it. */
    fun createEnableDialog(activity: Activity): AlertDialog =
        AlertDialog.Builder(activity)
            .setTitle(R.string.location_disabled_title)
            .setMessage(R.string.location_disabled_message)
            .setPositiveButton(R.string.ok, LocationSettingsClickListener(activity))
            .setNegativeButton(R.string.cancel, null)
            .create()
}
