/*
 * Gson model of one activity as the server returns it. Every property is nullable and settable, so
 * missing keys stay null. Implementing Serializable lets instances go through Java serialization.
 */
package com.ralronex.lavevent.data.models.activity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ActivityResponseData : Serializable {
    @SerializedName("Activity_Seq_GUID")
    var activitySeqId : String? = null

    @SerializedName("Budget_Code")
    var budgetCode : String? = null

    @SerializedName("Contribution_Code")
    var contributionCode : String? = null

    @SerializedName("Gender_Interest")
    var genderInterest : String? = null

    /**
     * The age bounds arrive as JSON numbers, while every other field here is a string.
     */
    @SerializedName("AgeLimitMin")
    var ageLimitMin : Int? = null

    @SerializedName("AgeLimitMax")
    var ageLimitMax : Int? = null

    @SerializedName("User_Seq_GUID")
    var userSeqId : String? = null

    @SerializedName("CategoryName")
    var categoryName : String? = null

    @SerializedName("Description")
    var desc : String? = null

    @SerializedName("Location_Name")
    var locationName : String? = null

    @SerializedName("LocationAddress")
    var locationAddress : String? = null

    @SerializedName("ActivityName")
    var activityName : String? = null

    @SerializedName("Start_DateTime")
    var startDateTime : String? = null

    @SerializedName("End_DateTime")
    var endDateTime : String? = null

    /**
     * Coordinates are kept as strings, so callers must parse them before using them as numbers.
     */
    @SerializedName("Latitude")
    var lat : String? = null

    @SerializedName("Longitude")
    var long : String? = null

}
