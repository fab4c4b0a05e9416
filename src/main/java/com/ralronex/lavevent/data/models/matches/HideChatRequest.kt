/*
 * Request body for hiding a chat; @field puts each key on the backing field, where Gson reads it.
 * IsHidden is true unless the caller passes another value.
 */
package com.ralronex.lavevent.data.models.matches

import com.google.gson.annotations.SerializedName

data class HideChatRequest(
    @field:SerializedName("Host_Seq_GUID")
    val hostGUID: String,

    @field:SerializedName("seeker_seq_guid")
    val seekerGUID: String,

    @field:SerializedName("activity_Seq_GUID")
    val activitySeqGUID: String,

    @field:SerializedName("IsHidden")
    val isHidden:Boolean = true
)
