/*
 * Gson body for a forgot-password request; loginType is "Email" unless the caller passes another
 * value.
 */
package com.ralronex.lavevent.data.models.user

import com.google.gson.annotations.SerializedName

data class ForgotPasswordRequest(@SerializedName("email") val email: String,
                                 @SerializedName("loginType") val loginType: String = "Email")
