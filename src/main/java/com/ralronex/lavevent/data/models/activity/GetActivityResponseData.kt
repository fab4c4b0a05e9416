package com.ralronex.lavevent.data.models.activity

import com.ralronex.lavevent.data.models.user.ResponseData
import com.obsatro.online.sdk.common.internal.ip1

/**
 * Read-only detail view. Every setter is private except matchingStatusCode, which outside code can
 * assign.
 */
class GetActivityResponseData {
    @ip1("Activity_Seq_GUID")
    var activitySeqID : String? = null
    private set

    @ip1("CategoryName")
    var categoryName : String? = null
    private set

    @ip1("Description")
    var description : String? = null
    private set

    @ip1("Location_Name")
    var locationName : String? = null
    private set

    @ip1("LocationAddress")
    var locationAddress : String? = null
    private set

    @ip1("ActivityName")
    var activityName : String? = null
    private set

    @ip1("Start_DateTime")
    var startDateTime : String? = null
    private set

    @ip1("End_DateTime")
    var endDateTime : String? = null
    private set

    /**
     * Coordinates are held as strings and must be parsed before any numeric use.
     */
    @ip1("Latitude")
    var latitude : String? = null
    private set

    @ip1("Longitude")
    var longitude : String? = null
    private set

    @ip1("Budget_Code")
    var budgetCode : String? = null
    private set

    @ip1("Contribution_Code")
    var contributionCode : String? = null
    private set

    @ip1("Gender_Interest")
    var genderInterest : String? = null
    private set

    @ip1("AgeLimitMin")
    var ageLimitMin : Int? = null
    private set

    @ip1("AgeLimitMax")
    var ageLimitMax : Int? = null
    private set

    /**
     * Status_Code is a String here, unlike the integer StatusCode on the envelope.
     */
    @ip1("Status_Code")
    var statusCode : String? = null
    private set

    /**
     * Created_By holds a nested user object (ResponseData), not just a user id.
     */
    @ip1("Created_By")
    var createdBy : ResponseData? = null
    private set

    @ip1("Rating")
    var rating : Int? = null
    private set

    @ip1("User_Seq_GUID")
    var userSeqID: String? = null
    private set

    @ip1("matching_status_code")
    var matchingStatusCode : String? = null
}
