/*
 * Sends a ChangePassRequest through the ActivityApi's changePassword call and routes the
 * asynchronous answer back to the screen held in a. The screen gets c(true) before the request and
 * c(false) on every outcome. Failures and non-200 answers also call C before d with a message.
 */
package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.user.ChangePassRequest
import com.ralronex.lavevent.data.models.user.UserResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The change-password screen's presenter over the back end [b]. */
class xj(val b: ActivityApi) : wd.Presenter<yj>() {

    /** Sends the change (Account/ChangePassword) for the user [userSeqID]. */
    fun changePassword(userSeqID: String?, oldPassword: String, newPassword: String) {
        a.c(true)
        val request = ChangePassRequest().apply {
            this.userSeqID = userSeqID
            this.oldPassword = oldPassword
            this.newPassword = newPassword
        }
        b.changePassword(request).enqueue(object : Callback<UserResponse> {
            override fun onResponse(call: Call<UserResponse>, response: Response<UserResponse>) {
                a.c(false)
                val body = response.body()
                when {
                    // HTTP 401 or a body status of 401 is checked before 200. Any other status, or
                    // a missing body, falls to the message branch, which uses the body's message
                    // or else the HTTP reason phrase.
                    response.code() == 401 || body?.statusCode == 401 -> a.b()
                    body?.statusCode == 200 -> a.x()
                    else -> {
                        a.C()
                        a.d(body?.message ?: response.message())
                    }
                }
            }

            override fun onFailure(call: Call<UserResponse>, t: Throwable) {
                a.c(false)
                a.C()
                // A failure with no message passes an empty string.
                a.d(t.message ?: "")
            }
        })
    }
}
