/*
 * Mutable Gson request body for flagging an activity: a reason code, a description, an activity
 * GUID and a user GUID, all nullable and null until set.
 */
package com.ralronex.lavevent.data.models

import com.google.gson.annotations.SerializedName

class FlagActivityRequest {
    @SerializedName("reason_Code")
    var reasonCode: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("activity_Seq_GUID")
    var activitySeqId: String? = null

    @SerializedName("user_Seq_GUID")
    var userSeqId: String? = null
}
