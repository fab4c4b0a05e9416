/*
 * Detailed view of one activity as Gson builds it. Private setters block writes from outside,
 * while Gson fills the backing fields by reflection. Besides the activity data, it carries its own
 * status, its creator and a rating.
 */
package com.ralronex.lavevent.data.models.activity

import com.ralronex.lavevent.data.models.user.ResponseData
import com.google.gson.annotations.SerializedName

class GetActivityResponseData {
    @SerializedName("Activity_Seq_GUID")
    var activitySeqID : String? = null
    private set

    @SerializedName("CategoryName")
    var categoryName : String? = null
    private set

    @SerializedName("Description")
    var description : String? = null
    private set

    @SerializedName("Location_Name")
    var locationName : String? = null
    private set

    @SerializedName("LocationAddress")
    var locationAddress : String? = null
    private set

    @SerializedName("ActivityName")
    var activityName : String? = null
    private set

    @SerializedName("Start_DateTime")
    var startDateTime : String? = null
    private set

    @SerializedName("End_DateTime")
    var endDateTime : String? = null
    private set

    /**
     * Coordinates arrive as strings and need parsing before numeric use.
     */
    @SerializedName("Latitude")
    var latitude : String? = null
    private set

    @SerializedName("Longitude")
    var longitude : String? = null
    private set

    @SerializedName("Budget_Code")
    var budgetCode : String? = null
    private set

    @SerializedName("Contribution_Code")
    var contributionCode : String? = null
    private set

    @SerializedName("Gender_Interest")
    var genderInterest : String? = null
    private set

    @SerializedName("AgeLimitMin")
    var ageLimitMin : Int? = null
    private set

    @SerializedName("AgeLimitMax")
    var ageLimitMax : Int? = null
    private set

    /**
     * This differs from the envelope's StatusCode: the key here is Status_Code and the value is a
     * string.
     */
    @SerializedName("Status_Code")
    var statusCode : String? = null
    private set

    /**
     * A nested JSON object, deserialized into the user package's ResponseData type.
     */
    @SerializedName("Created_By")
    var createdBy : ResponseData? = null
    private set

    @SerializedName("Rating")
    var rating : Int? = null
    private set

    @SerializedName("User_Seq_GUID")
    var userSeqID: String? = null
    private set

    /**
     * This is the only property without a private setter, so callers can change it after parsing.
     * Its key is snake_case, unlike the others.
     */
    @SerializedName("matching_status_code")
    var matchingStatusCode : String? = null
}
