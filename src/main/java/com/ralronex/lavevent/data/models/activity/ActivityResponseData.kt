package com.ralronex.lavevent.data.models.activity

import com.obsatro.online.sdk.common.internal.ip1

import java.io.Serializable

/**
 * Serializable, so every field type added here must also be serializable; all current fields are
 * String or Int.
 */
class ActivityResponseData : Serializable {
    @ip1("Activity_Seq_GUID")
    var activitySeqId : String? = null

    @ip1("Budget_Code")
    var budgetCode : String? = null

    @ip1("Contribution_Code")
    var contributionCode : String? = null

    @ip1("Gender_Interest")
    var genderInterest : String? = null

    @ip1("AgeLimitMin")
    var ageLimitMin : Int? = null

    @ip1("AgeLimitMax")
    var ageLimitMax : Int? = null

    @ip1("User_Seq_GUID")
    var userSeqId : String? = null

    @ip1("CategoryName")
    var categoryName : String? = null

    @ip1("Description")
    var desc : String? = null

    @ip1("Location_Name")
    var locationName : String? = null

    @ip1("LocationAddress")
    var locationAddress : String? = null

    @ip1("ActivityName")
    var activityName : String? = null

    @ip1("Start_DateTime")
    var startDateTime : String? = null

    @ip1("End_DateTime")
    var endDateTime : String? = null

    /**
     * Coordinates are held as strings and must be parsed before any numeric use.
     */
    @ip1("Latitude")
    var lat : String? = null

    @ip1("Longitude")
    var long : String? = null

}
