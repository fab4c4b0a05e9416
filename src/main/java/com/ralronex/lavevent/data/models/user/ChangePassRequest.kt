package com.ralronex.lavevent.data.models.user

import com.obsatro.online.sdk.common.internal.ip1

/**
 * All fields start null and are set one by one; the "user_Seq_GUID" casing differs from the
 * "User_Seq_GUID" string used in ResponseData.
 */
class ChangePassRequest {
    @ip1("user_Seq_GUID")
    var userSeqID: String? = null

    @ip1("oldPassword")
    var oldPassword: String? = null

    @ip1("newPassword")
    var newPassword: String? = null
}
