/*
 * Mutable body for fetching one activity by activity id, matching id and user id; unset fields
 * stay null.
 */
package com.ralronex.lavevent.data.models.activity

import com.google.gson.annotations.SerializedName

class GetActivityRequest {
    @SerializedName("activity_Seq_GUID")
    var activitySeqId : String? = null
    @SerializedName("userMatching_GUID")
    var userMatchingId : String? = null
    @SerializedName("user_Seq_GUID")
    var userSeqId : String? = null
}
