package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.user.UserResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProfileUpdateCallback(
    val presenter: y10,
    val name: String,
    val age: Int,
    val gender: String,
    val aboutMe: String
) : Callback<UserResponse> {
    override fun onFailure(call: Call<UserResponse>, t: Throwable) {
        presenter.a.c(false)
        presenter.a.d(t.message ?: "")
    }

    override fun onResponse(call: Call<UserResponse>, response: Response<UserResponse>) {
        // Only a successful call with statusCode 200 updates the profile; 451 is handled as a
        // blocked account, and anything else shows the server message.
        if (response.isSuccessful && response.body()!!.statusCode == 200) {
            // Stored user data is changed and saved before the view is told, so the view
            // reads the new values.
            presenter.c.getUserData()!!.apply {
                name = this@ProfileUpdateCallback.name
                age = this@ProfileUpdateCallback.age
                gender = this@ProfileUpdateCallback.gender
                aboutMe = this@ProfileUpdateCallback.aboutMe
                presenter.c.saveUserData(this)
            }
            presenter.a.w()
            presenter.a.c(false)
        } else if (response.body()!!.statusCode == 451) {
            presenter.a.b()
            presenter.a.c(false)
        } else {
            presenter.a.d(response.body()!!.message!!)
            presenter.a.c(false)
        }
    }
}
