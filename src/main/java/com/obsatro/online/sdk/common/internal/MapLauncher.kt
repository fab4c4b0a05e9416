/*
 * Opens a latitude and longitude in an app that handles geo: URIs.
 */
package com.obsatro.online.sdk.common.internal

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens an activity's place in the device's map app. */
object MapLauncher {
    fun openMap(context: Context, latitude: String, longitude: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:$latitude,$longitude?q=$latitude,$longitude"))
        // When no app can handle the intent, nothing opens and no error is reported.
        if (intent.resolveActivity(context.packageManager) != null) context.startActivity(intent)
    }
}
