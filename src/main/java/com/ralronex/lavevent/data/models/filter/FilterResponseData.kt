/*
 * Holds one set of filter values that Gson maps to and from JSON, using the key in each
 * SerializedName annotation. Every property is nullable and publicly settable, so a key missing
 * from the JSON leaves that property null.
 */
package com.ralronex.lavevent.data.models.filter

import com.google.gson.annotations.SerializedName

class FilterResponseData {
    @SerializedName("User_Seq_GUID")
    var userSeqId: String? = null

    @SerializedName("CategoryName")
    var categoryName: String? = null

    @SerializedName("Contribution_Code")
    var contributionCode: String? = null

    @SerializedName("Budget_Code")
    var budgetCode: String? = null

    @SerializedName("Gender_Interest_Mask")
    var genderInterest: String? = null

    @SerializedName("Start_DateTime")
    var startDateTime: String? = null

    @SerializedName("End_DateTime")
    var endDateTime: String? = null

    @SerializedName("Address")
    var address: String? = null

    @SerializedName("MyLocation")
    var myLocation: String? = null

    @SerializedName("AgeLimitMin")
    var ageLimitMin: Int? = null

    @SerializedName("AgeLimitMax")
    var ageLimitMax: Int? = null

    /**
     * Longitude and latitude are kept as strings while Miles is an Int, so distance work must
     * parse the coordinates first.
     */
    @SerializedName("Longitude")
    var long: String? = null

    @SerializedName("Latitude")
    var lat: String? = null

    @SerializedName("Miles")
    var miles: Int? = null
}
