/*
 * Handles the reply to a profile update for the presenter and does nothing once its view is
 * detached. Success needs both an HTTP success and a body statusCode of 200, and then the stored
 * user gets the four edited fields. A body statusCode of 451 reports a blocked account. Anything
 * else shows the body's message or, when there is no body, the HTTP message. Every outcome handled
 * while the view is attached ends by hiding the loading indicator.
 */
package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.user.UserResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProfileUpdateCallback(
    val presenter: ApiPagingSource,
    val name: String,
    val age: Int,
    val gender: String,
    val aboutMe: String
) : Callback<UserResponse> {
    override fun onFailure(call: Call<UserResponse>, t: Throwable) {
        if (!presenter.isViewAttached()) return
        presenter.view.showLoading(false)
    }

    override fun onResponse(call: Call<UserResponse>, response: Response<UserResponse>) {
        if (!presenter.isViewAttached()) return
        if (response.isSuccessful && response.body()?.statusCode == 200) {
            // Stored user data is changed and saved before the view is told, so the view
            // reads the new values.
            presenter.preferenceDataHelper.getUserData()!!.apply {
                name = this@ProfileUpdateCallback.name
                age = this@ProfileUpdateCallback.age
                gender = this@ProfileUpdateCallback.gender
                aboutMe = this@ProfileUpdateCallback.aboutMe
                presenter.preferenceDataHelper.saveUserData(this)
            }
            presenter.view.onProfileUpdated()
            presenter.view.showLoading(false)
        } else if (response.body()?.statusCode == 451) {
            presenter.view.onAccountBlocked()
            presenter.view.showLoading(false)
        } else {
            presenter.view.showError(response.body()?.let { it.message!! } ?: response.message())
            presenter.view.showLoading(false)
        }
    }
}
