package com.ralronex.lavevent.data.models

import com.obsatro.online.sdk.common.internal.ip1

/**
 * The keys name GUIDs, but both values are plain Strings with no format check.
 */
data class GetMatchByIdRequest (
    @ip1("Activity_Seq_GUID")
    val activityId: String,
    @ip1("User_Seq_GUID")
    val userId: String
)
