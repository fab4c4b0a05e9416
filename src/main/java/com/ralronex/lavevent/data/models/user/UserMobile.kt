package com.ralronex.lavevent.data.models.user

import com.obsatro.online.sdk.common.internal.ip1

/**
 * Holds both mobileNumber and phoneNumber next to the otp.
 */
class UserMobile {
    @ip1("mobileNumber")
    var mobileNumber: String? = null

    @ip1("phoneNumber")
    var phoneNumber: String? = null

    @ip1("otp")
    var otp: String? = null

    @ip1("user_Seq_GUID")
    var userId: String? = null

}
