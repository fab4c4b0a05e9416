/*
 * Immutable request body; Gson writes the three ids under the SerializedName keys, not the
 * property names.
 */
package com.ralronex.lavevent.data.models.chat

import com.google.gson.annotations.SerializedName

data class SendNotificationRequest(
    @SerializedName("activity_Seq_GUID") val activitySeqID: String,
    @SerializedName("receiver_Seq_GUID") val receiverSeqId: String,
    @SerializedName("user_Seq_GUID") val userSeqID: String,
)
