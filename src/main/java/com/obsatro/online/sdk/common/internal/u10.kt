package com.obsatro.online.sdk.common.internal

import android.Manifest
import com.ralronex.lavevent.data.models.user.Image
import com.ralronex.lavevent.data.models.user.UserResponse
import com.ralronex.lavevent.data.models.user_image.UserImage
import com.ralronex.lavevent.ui.profile.views.EditProfileActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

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

/** Deletes [image] (Profile/DeleteImage); the screen then drops it by name. */
fun ApiPagingSource.deleteImage(image: Image) {
    view.showLoading(true)
    val request = UserImage().apply {
        userId = preferenceDataHelper.getUserData()?.userSeqID
        imageName = image.imageName
        url = image.imagesUrl
    }
    apiService.deleteImages(arrayListOf(request)).enqueue(object : Callback<UserResponse> {
        override fun onResponse(call: Call<UserResponse>, response: Response<UserResponse>) {
            view.showLoading(false)
            val body = response.body()
            when {
                response.code() == 401 || body?.statusCode == 401 -> view.onAccountBlocked()
                body?.statusCode == 200 -> view.h(image.imageName ?: "")
                else -> view.showError(body?.message ?: response.message())
            }
        }

        override fun onFailure(call: Call<UserResponse>, t: Throwable) {
            view.showLoading(false)
            view.showError(t.message ?: "")
        }
    })
}
