/*
 * Serializable, Gson-mapped record for one activity in a filter result, keyed by the server's JSON
 * names. Every field is nullable and starts null, so a key absent from the JSON leaves its
 * property null. The record nests a CreatedBy for the creator's name and images.
 * ActivityFilterResponse.Data holds a list of these records.
 */
package com.ralronex.lavevent.data.models.filter

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ActivityFilterData : Serializable {
    @SerializedName("Activity_Seq_GUID")
    var activitySeqId: String? = null

    @SerializedName("Name")
    var activityName: String? = null

    /**
     * Rating and the two age limits are nullable Ints; the other scalar fields are strings.
     */
    @SerializedName("Rating")
    var rating: Int? = null

    /**
     * This is a nested object that Gson fills from the created_By key.
     */
    @SerializedName("created_By")
    var createdBy: CreatedBy? = null

    @SerializedName("Description")
    var desc: String? = null

    @SerializedName("Location_Name")
    var locationName: String? = null

    @SerializedName("Location_Addr")
    var locationAddress: String? = null

    @SerializedName("Start_DateTime")
    var startDateTime: String? = null

    @SerializedName("End_DateTime")
    var endDateTime: String? = null

    /**
     * The property is named categoryName but is read from the Category_Code key.
     */
    @SerializedName("Category_Code")
    var categoryName: String? = null

    @SerializedName("Status_Code")
    var statusCode: String? = null

    @SerializedName("User_Seq_GUID")
    var userSeqId: String? = null

    @SerializedName("Gender_Interest")
    var genderInterest: String? = null

    @SerializedName("AgeLimitMin")
    var ageLimitMin: Int? = null

    @SerializedName("AgeLimitMax")
    var ageLimitMax: Int? = null

    @SerializedName("Budget_Code")
    var budgetCode: String? = null

    @SerializedName("Contribution_Code")
    var contributionCode: String? = null

    /**
     * Longitude and latitude are kept as strings, so callers must convert them before doing any
     * arithmetic.
     */
    @SerializedName("Longitude")
    var long: String? = null

    @SerializedName("Latitude")
    var lat: String? = null
}
