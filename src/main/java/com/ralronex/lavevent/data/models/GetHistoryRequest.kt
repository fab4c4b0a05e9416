package com.ralronex.lavevent.data.models

import com.obsatro.online.sdk.common.internal.ip1

/**
 * skip has no default and must always be passed; page falls back to 10 when omitted.
 */
data class GetHistoryRequest(
    @ip1("User_Seq_GUID")
    val userGUID: String,
    @ip1("PageSize")
    val page: Int = 10,
    @ip1("SkipPages")
    val skip: Int
)
