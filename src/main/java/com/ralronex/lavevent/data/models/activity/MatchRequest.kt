/*
 * Gson-mapped request body that links a host user, a seeker user and an activity, with a
 * description and a string status code; every field is nullable and starts null.
 */
package com.ralronex.lavevent.data.models.activity

import com.google.gson.annotations.SerializedName

class MatchRequest {
    @SerializedName("description")
    var description: String? = null

    @SerializedName("host_User_Seq_GUID")
    var hostUserSeqID: String? = null

    @SerializedName("activity_Seq_GUID")
    var activitySeqID: String? = null

    @SerializedName("seeker_User_Seq_GUID")
    var seekerUserSeqID: String? = null

    @SerializedName("statusCode")
    var statusCode: String? = null
}
