package com.ralronex.lavevent.data.models

import com.obsatro.online.sdk.common.internal.ip1

/**
 * All three fields are required and non-null; the key strings mix cases and are kept exactly as
 * written.
 */
data class DeviceTokenRequest(

    @ip1("user_Seq_GUID")
    val userSeqID: String,

    @ip1("token")
    val token: String,

    @ip1("mobileOSType")
    val mobileOSType: String
)
