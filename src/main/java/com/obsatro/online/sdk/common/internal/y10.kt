package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.local.PreferenceDataHelper
import com.ralronex.lavevent.data.models.user.Image
import com.ralronex.lavevent.data.models.user.UserResponse
import com.ralronex.lavevent.data.models.user_image.UserImage
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The edit-profile screen's presenter over the back end [b] and the stored session [c]. */
class y10(val b: d6, val c: PreferenceDataHelper) : wd.Presenter<z10>() {

    /** Deletes [image] (Profile/DeleteImage); the screen then drops it by name. */
    fun deleteImage(image: Image) {
        a.c(true)
        val request = UserImage().apply {
            userId = c.getUserData()?.userSeqID
            imageName = image.imageName
            url = image.imagesUrl
        }
        b.deleteImages(arrayListOf(request)).enqueue(object : Callback<UserResponse> {
            override fun onResponse(call: Call<UserResponse>, response: Response<UserResponse>) {
                a.c(false)
                val body = response.body()
                when {
                    response.code() == 401 || body?.statusCode == 401 -> a.b()
                    body?.statusCode == 200 -> a.h(image.imageName ?: "")
                    else -> a.d(body?.message ?: response.message())
                }
            }

            override fun onFailure(call: Call<UserResponse>, t: Throwable) {
                a.c(false)
                a.d(t.message ?: "")
            }
        })
    }
}
