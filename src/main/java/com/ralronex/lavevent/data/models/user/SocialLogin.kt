/*
 * Gson request body for social sign-in, carrying Facebook, Apple, Instagram and Twitter IDs plus
 * profile details; every field is nullable and starts null.
 */
package com.ralronex.lavevent.data.models.user

import com.google.gson.annotations.SerializedName

class SocialLogin {
    @SerializedName("facebookId")
    var facebookId: String? = null

    @SerializedName("email")
    var email: String? = null

    @SerializedName("appleId")
    var appleId: String? = null

    @SerializedName("instagramId")
    var instagramId: String? = null

    @SerializedName("twitterId")
    var twitterId: String? = null

    @SerializedName("fullName")
    var fullName: String? = null

    @SerializedName("phoneNumber")
    var phoneNumber: String? = null

    @SerializedName("image")
    var image: String? = null

    /**
     * Unlike ResponseData's loginType, this one is bound to an explicit JSON key.
     */
    @SerializedName("loginType")
    var loginType: String? = null
}
