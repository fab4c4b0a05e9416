package com.ralronex.lavevent.data.models

import com.obsatro.online.sdk.common.internal.ip1

/**
 * Host and seeker are both Strings, so swapping the two arguments still compiles.
 */
data class GetMatchesStatusRequest (
    @ip1("Host_User_Seq_GUID")
    val hostGUID: String,
    @ip1("Seeker_User_Seq_GUID")
    val seekerGUID: String
)
