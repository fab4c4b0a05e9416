/*
 * Activity attached to a match; Gson fills the fields by reflection despite the private setters.
 * It must be Serializable because the Serializable MatchesResponseData holds one.
 */
package com.ralronex.lavevent.data.models.matches

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Activity : Serializable{
    @SerializedName("Activity_Seq_GUID")
    var activitySeqId: String? = null
        private set

    @SerializedName("Name")
    var name:String? = null
        private set

    @SerializedName("Category")
    var category:String? = null
        private set

    @SerializedName("Status_Code")
    var statusCode: String? = null
        private set
}
