/*
 * Mutable Gson body naming the user who cancels and the activity; an id that is never set stays
 * null.
 */
package com.ralronex.lavevent.data.models.activity

import com.google.gson.annotations.SerializedName

class CancelActivityRequest {
    @SerializedName("user_Seq_GUID")
    var userSeqId : String? = null

    @SerializedName("activity_Seq_GUID")
    var activitySeqId : String? = null
}
