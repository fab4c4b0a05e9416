package com.ralronex.lavevent.data.models.matches

import com.obsatro.online.sdk.common.internal.ip1

/**
 * field: puts each key on the backing field. isHidden defaults to true.
 */
data class HideChatRequest(
    @field:ip1("Host_Seq_GUID")
    val hostGUID: String,

    @field:ip1("seeker_seq_guid")
    val seekerGUID: String,

    @field:ip1("activity_Seq_GUID")
    val activitySeqGUID: String,

    @field:ip1("IsHidden")
    val isHidden:Boolean = true
)
