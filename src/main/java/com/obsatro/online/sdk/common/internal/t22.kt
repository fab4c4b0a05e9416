package com.obsatro.online.sdk.common.internal

import android.Manifest
import com.ralronex.lavevent.ui.profile.views.UploadIdActivity

/** The camera permission of the ID screen: granted opens the camera, else it is asked for (104). */
class t22(private val activity: UploadIdActivity) : PermissionUtils.PermissionListener {
    override fun onRationaleRequired() = activity.requestPermissions(arrayOf(Manifest.permission.CAMERA), 104)

    override fun onPermissionGranted() = activity.openCamera()

    override fun onPermissionDenied() = activity.requestPermissions(arrayOf(Manifest.permission.CAMERA), 104)
}
