/*
 * Handles the Retrofit result of a user image upload. Status 200 saves the returned image list
 * into stored user data and notifies the view, 451 reports a restriction, and anything else shows
 * the body's message if one exists. Every branch calls onRequestFinished and showLoading(false),
 * and nothing runs once the view is detached.
 */
package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.user_image.UserImageResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserImageUploadCallback(private val presenter: ApiPagingSource) : Callback<UserImageResponse> {

    override fun onResponse(call: Call<UserImageResponse>, response: Response<UserImageResponse>) {
        // Stop if the view is no longer attached
        if (!presenter.isViewAttached()) return

        // The HTTP status and the body's own statusCode must both mean success; an HTTP 200
        // carrying statusCode 451 falls to the next branch.
        if (response.isSuccessful && response.body()!!.statusCode == 200) {
            // Persist the updated images in the stored user data
            val helper = presenter.preferenceDataHelper
            val userData = helper.getUserData()!!
            val body = response.body()!!
            userData.images = body.data!!.listImages!!
            helper.saveUserData(userData)
            
            presenter.view.onImagesUpdated()
            presenter.view.onRequestFinished()
            presenter.view.showLoading(false)
        } else if (response.body()?.statusCode == 451) {
            presenter.view.onRestricted()
            presenter.view.onRequestFinished()
            presenter.view.showLoading(false)
        } else {
            response.body()?.message?.let { presenter.view.showMessage(it) }
            presenter.view.onRequestFinished()
            presenter.view.showLoading(false)
        }
    }

    override fun onFailure(call: Call<UserImageResponse>, t: Throwable) {
        // Stop if the view is no longer attached
        if (!presenter.isViewAttached()) {
            return
        }
        presenter.view.showLoading(false)
        presenter.view.onRequestFinished()
    }
}
