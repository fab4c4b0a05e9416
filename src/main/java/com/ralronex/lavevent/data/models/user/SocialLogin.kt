package com.ralronex.lavevent.data.models.user

import com.obsatro.online.sdk.common.internal.ip1

/**
 * All fields are nullable, so a caller fills only the id of the provider in use.
 */
class SocialLogin {
    @ip1("facebookId")
    var facebookId: String? = null

    @ip1("email")
    var email: String? = null

    @ip1("appleId")
    var appleId: String? = null

    @ip1("instagramId")
    var instagramId: String? = null

    @ip1("twitterId")
    var twitterId: String? = null

    @ip1("fullName")
    var fullName: String? = null

    @ip1("phoneNumber")
    var phoneNumber: String? = null

    @ip1("image")
    var image: String? = null

    @ip1("loginType")
    var loginType: String? = null
}
