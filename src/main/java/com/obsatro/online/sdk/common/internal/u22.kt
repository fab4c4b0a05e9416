package com.obsatro.online.sdk.common.internal

import android.Manifest
import com.ralronex.lavevent.ui.profile.views.UploadIdActivity

/** The storage permission of the ID screen: granted lists the gallery, else it is asked for (100). */
class u22(private val activity: UploadIdActivity) : PermissionUtils.PermissionListener {
    override fun onRationaleRequired() =
        activity.requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 100)

    override fun onPermissionGranted() = activity.populateGallery()

    override fun onPermissionDenied() =
        activity.requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 100)
}
