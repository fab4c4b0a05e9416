package com.ralronex.lavevent.data.models

import com.obsatro.online.sdk.common.internal.ip1

/**
 * Both fields are non-null, so a missing GUID or code cannot be built here.
 */
data class RedeemCodeRequest(
    @ip1("User_Seq_GUID")
    val userGUID:String,
    @ip1("InviteCode")
    val code: String
)
