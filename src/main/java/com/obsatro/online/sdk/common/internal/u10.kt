package com.obsatro.online.sdk.common.internal

import android.Manifest
import com.ralronex.lavevent.data.models.user.Image
import com.ralronex.lavevent.ui.profile.views.EditProfileActivity

/** What a tap on the edit-profile photo grid asks for: delete a photo, pick from the gallery, or take one. */
class u10(private val activity: EditProfileActivity) : (Pair<PhotoAction, Image?>) -> Unit {
    override fun invoke(action: Pair<PhotoAction, Image?>) {
        when (action.first) {
            PhotoAction.DELETE -> action.second?.let { activity.A.deleteImage(it) }
            PhotoAction.GALLERY -> PhotosPickerLauncher(activity).invoke()
            // 2011 and 2034 are the codes that the screen's permission and result handlers match.
            PhotoAction.CAPTURE -> if (activity.needsCameraPermission()) {
                activity.requestPermissions(arrayOf(Manifest.permission.CAMERA), 2011)
            } else {
                activity.startActivityForResult(activity.createPickPhotosIntent(), 2034)
            }
        }
    }
}
