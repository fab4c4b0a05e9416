package com.ralronex.lavevent.data.models.chat

import com.obsatro.online.sdk.common.internal.ip1

/**
 * As a data class, two requests with the same three IDs are equal.
 */
data class SendNotificationRequest(
    @ip1("activity_Seq_GUID") val activitySeqID: String,
    @ip1("receiver_Seq_GUID") val receiverSeqId: String,
    @ip1("user_Seq_GUID") val userSeqID: String,
)
