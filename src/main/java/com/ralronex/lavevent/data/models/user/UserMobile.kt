/*
 * Gson body for phone verification: mobileNumber and phoneNumber are separate keys, sent beside
 * the OTP and the user's sequence GUID.
 */
package com.ralronex.lavevent.data.models.user

import com.google.gson.annotations.SerializedName

class UserMobile {
    @SerializedName("mobileNumber")
    var mobileNumber: String? = null

    @SerializedName("phoneNumber")
    var phoneNumber: String? = null

    @SerializedName("otp")
    var otp: String? = null

    @SerializedName("user_Seq_GUID")
    var userId: String? = null

}
