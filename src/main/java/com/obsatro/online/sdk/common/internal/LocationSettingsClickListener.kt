/*
 * Dialog button handler that, whichever button was pressed, opens the system location-source
 * settings screen with request code 12, so the activity's onActivityResult sees the return under
 * that code.
 */
package com.obsatro.online.sdk.common.internal

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings

/**
 * Click listener that opens the location settings
 */
class LocationSettingsClickListener(private val activity: Activity) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.startActivityForResult(
            Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
            12
        )
    }

}
