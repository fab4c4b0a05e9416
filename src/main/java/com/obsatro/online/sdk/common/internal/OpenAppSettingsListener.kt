/*
 * Dialog click listener that sends the user to the system's application-details settings screen,
 * whichever button was pressed.
 */
package com.obsatro.online.sdk.common.internal

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings

class OpenAppSettingsListener(private val context: Activity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val uri = Uri.parse("package:" + "com.example.app")
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
        // Started for a result with request code 1, so the activity's onActivityResult sees that
        // code when the user returns.
        context.startActivityForResult(intent, 1)
    }
}
