/*
 * Immutable body naming the user and the activity to complete; the user key starts with an
 * uppercase U.
 */
package com.ralronex.lavevent.data.models.activity

import com.google.gson.annotations.SerializedName

data class CompleteActivityRequest(
    @SerializedName("User_Seq_GUID") val userSeqGUID: String,
    @SerializedName("activity_Seq_GUID") val activityId: String
)
