/*
 * Checks an Android runtime permission and reports the outcome through a three-way listener. It
 * also builds a non-cancelable dialog that explains why a permission is needed. The check never
 * requests the permission itself, so callers must act on the listener.
 */
package com.obsatro.online.sdk.common.internal

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.frendee.lavevent.R
import androidx.core.content.ContextCompat

class PermissionUtils {

    /**
     * Each checkPermission call invokes exactly one of these methods.
     */
    interface PermissionListener {
        fun onRationaleRequired()
        fun onPermissionGranted()
        fun onPermissionDenied()
    }

    companion object {
        fun checkPermission(
            context: Context,
            permission: String,
            listener: PermissionListener
        ) {
            // Below Android 6.0 permissions are granted at install, so the listener is told the
            // permission is granted without any check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED
            ) {
                // The context must be an Activity, or this throws ClassCastException. A false
                // result also covers a first request and "don't ask again".
                if ((context as Activity).shouldShowRequestPermissionRationale(permission)) {
                    // Show rationale to the user
                    listener.onRationaleRequired()
                } else {
                    // Permission denied
                    listener.onPermissionDenied()
                }
            } else {
                // Permission granted
                listener.onPermissionGranted()
            }
        }

        /**
         * Returns the builder without showing it, so the caller must call show. With cancelling
         * disabled, the positive button is the only way to close the dialog.
         */
        fun createRationaleDialog(context: Activity): AlertDialog.Builder {
            return AlertDialog.Builder(context,R.style.ThemeOverlay_AppCompat_Dialog)
                .setTitle(R.string.permission_required)
                .setMessage(R.string.permission_dialog_message)
                .setPositiveButton(R.string.ok, OpenAppSettingsListener(context))
                .setCancelable(false)
        }
    }
}
