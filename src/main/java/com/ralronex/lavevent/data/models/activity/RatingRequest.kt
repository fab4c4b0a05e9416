/*
 * Gson-mapped request body pairing a nullable integer rating with host, activity and user
 * identifiers.
 */
package com.ralronex.lavevent.data.models.activity

import com.google.gson.annotations.SerializedName

class RatingRequest {
    @SerializedName("host_User_Seq_GUID")
    var hostUserSeqID: String? = null

    @SerializedName("activity_Seq_GUID")
    var activitySeqID: String? = null

    @SerializedName("user_Seq_GUID")
    var userSeqID: String? = null

    @SerializedName("rating")
    var rating: Int? = null
}
