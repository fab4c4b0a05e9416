package com.obsatro.online.sdk.common.internal

import android.content.Intent
import com.ralronex.lavevent.data.local.PreferenceDataHelper
import com.ralronex.lavevent.ui.addphotos.views.PhotosActivity

class StartActivityLambda(private val fragment: HostFragment) : () -> Unit {

    override fun invoke() {
        // Throws if the fragment is not attached to a context.
        val context = fragment.requireContext()
        // The photo picker, given the free slots out of 9 and where new photos go, as
        // EditProfileActivity opens it. Request code 111 must match the fragment's result
        // handling, which reloads the stored photos.
        val imageCount = PreferenceDataHelper.getInstance(context)?.getUserData()?.images?.size ?: 0
        fragment.startActivityForResult(
            Intent(context, PhotosActivity::class.java)
                .putExtra("max_images", 9 - imageCount)
                .putExtra("imageSizeExtra", imageCount), 111
        )
    }

}
