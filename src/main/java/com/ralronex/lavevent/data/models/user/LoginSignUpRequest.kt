package com.ralronex.lavevent.data.models.user

import com.obsatro.online.sdk.common.internal.ip1

import java.io.Serializable

/**
 * Serializable, so the whole object, password and OTP included, goes into any Java serialization
 * of it.
 */
class LoginSignUpRequest : Serializable {
    @ip1("email")
    var email: String? = null
    /**
     * Both mobileNumber and phoneNumber are kept as separate fields.
     */
    @ip1("mobileNumber")
    var mobileNumber: String? = null
    @ip1("phoneNumber")
    var phoneNumber: String? = null
    @ip1("password")
    var password: String? = null
    @ip1("otP_PIN")
    var otPPIN: String? = null
    @ip1("loginType")
    var loginType: String? = null
    @ip1("appleId")
    var appleId: String? = null
    @ip1("facebookProfile")
    var facebookProfile: String? = null
    @ip1("instagramProfile")
    var instagramProfile: String? = null
    @ip1("photoUrl")
    var photoUrl: String? = null
}
