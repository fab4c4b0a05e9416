/*
 * Opens the photo picker from the profile editor, passing how many more images fit under the limit
 * of 9.
 */
package com.obsatro.online.sdk.common.internal

import android.content.Intent
import com.ralronex.lavevent.ui.addphotos.views.PhotosActivity
import com.ralronex.lavevent.ui.profile.views.EditProfileActivity

class PhotosPickerLauncher(private val activity: EditProfileActivity) : () -> Unit {

    override fun invoke() {
        val lastAddImageItemIndex = activity.addPhotoAdapter.getUploadImages().size
        val intent = Intent(activity, PhotosActivity::class.java)
        // With 4 images already added, max_images is 5 and imageSizeExtra is 4. Request code 111
        // identifies the result.
        intent.putExtra("max_images", 9 - lastAddImageItemIndex)
        intent.putExtra("imageSizeExtra", lastAddImageItemIndex)
        activity.startActivityForResult(intent, 111)
    }
}
