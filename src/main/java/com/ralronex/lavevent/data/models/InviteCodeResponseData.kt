package com.ralronex.lavevent.data.models

import com.obsatro.online.sdk.common.internal.ip1

/**
 * The tag matches the one on RedeemCodeRequest.code, so both types hold the same invite code
 * string.
 */
data class InviteCodeResponseData(
    @ip1("InviteCode")
    val inviteCode:String
)
