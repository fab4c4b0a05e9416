/*
 * Request body whose two GUID strings Gson serializes under the Activity_Seq_GUID and
 * User_Seq_GUID keys.
 */
package com.ralronex.lavevent.data.models

import com.google.gson.annotations.SerializedName

data class GetMatchByIdRequest (
    @SerializedName("Activity_Seq_GUID")
    val activityId: String,
    @SerializedName("User_Seq_GUID")
    val userId: String
)
