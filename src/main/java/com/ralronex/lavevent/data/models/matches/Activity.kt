package com.ralronex.lavevent.data.models.matches

import com.obsatro.online.sdk.common.internal.ip1

import java.io.Serializable

/**
 * Stays Serializable because MatchesResponseData, itself Serializable, holds an Activity. Only
 * this class can assign the fields.
 */
class Activity : Serializable{
    @ip1("Activity_Seq_GUID")
    var activitySeqId: String? = null
        private set

    @ip1("Name")
    var name:String? = null
        private set

    @ip1("Category")
    var category:String? = null
        private set

    @ip1("Status_Code")
    var statusCode: String? = null
        private set
}
