/*
 * Shared Gson request body for login and sign-up, with email, phone, password, OTP, login type and
 * social-profile fields; each starts null so a caller sets only its own.
 */
package com.ralronex.lavevent.data.models.user

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class LoginSignUpRequest : Serializable {
    @SerializedName("email")
    var email: String? = null
    @SerializedName("mobileNumber")
    var mobileNumber: String? = null
    @SerializedName("phoneNumber")
    var phoneNumber: String? = null
    @SerializedName("password")
    var password: String? = null
    /**
     * Gson matches keys case-sensitively, so "otP_PIN" must stay exactly as written.
     */
    @SerializedName("otP_PIN")
    var otPPIN: String? = null
    @SerializedName("loginType")
    var loginType: String? = null
    @SerializedName("appleId")
    var appleId: String? = null
    @SerializedName("facebookProfile")
    var facebookProfile: String? = null
    @SerializedName("instagramProfile")
    var instagramProfile: String? = null
    @SerializedName("photoUrl")
    var photoUrl: String? = null
}
