package com.ralronex.lavevent.data.models.activity

import com.obsatro.online.sdk.common.internal.ip1

/**
 * Unlike the other requests here, the user key starts uppercase: User_Seq_GUID.
 */
data class CompleteActivityRequest(
    @ip1("User_Seq_GUID") val userSeqGUID: String,
    @ip1("activity_Seq_GUID") val activityId: String
)
