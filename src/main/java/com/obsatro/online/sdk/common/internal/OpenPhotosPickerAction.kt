/*
 * A callable action that opens PhotosActivity for a result, allowing only as many new picks as are
 * left below nine after the fragment's adapter's current uploads.
 */
package com.obsatro.online.sdk.common.internal

import android.content.Intent
import com.ralronex.lavevent.ui.addphotos.views.PhotosActivity

class OpenPhotosPickerAction(val fragment: HostFragment) : () -> Unit {
    override fun invoke() {
        val activity = fragment.requireContext()
        val currentSize = fragment.addPhotoAdapter.getUploadImages().size
        // For example, 3 current uploads leave 6 selectable.
        val maxSelectable = 9 - currentSize
        val intent = Intent(activity, PhotosActivity::class.java)
        intent.putExtra("max_images", maxSelectable)
        intent.putExtra("imageSizeExtra", currentSize)
        // The result returns to the fragment's onActivityResult with request code 111.
        fragment.startActivityForResult(intent, 111)
    }
}
