package com.ralronex.lavevent.data.models.user

import com.obsatro.online.sdk.common.internal.ip1

/**
 * code carries the "email_Verification_Code" string, and userId carries "user_Seq_GUID".
 */
class UserEmail {
    @ip1("email")
    var email: String? = null

    @ip1("email_Verification_Code")
    var code: String? = null

    @ip1("user_Seq_GUID")
    var userId: String? = null
}
