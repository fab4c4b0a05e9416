/*
 * Gson request body of filter criteria: user, category, location, distance in miles, date range,
 * age range, gender mask, and budget and contribution codes. Every field is nullable and starts
 * null. toResponseData copies these fields into a FilterResponseData.
 */
package com.ralronex.lavevent.data.models.filter

import com.google.gson.annotations.SerializedName

class FilterRequest {
    @SerializedName("user_Seq_GUID")
    var userSeqId: String? = null

    @SerializedName("categoryName")
    var categoryName: String? = null

    @SerializedName("myLocation")
    var myLocation: String? = null

    @SerializedName("address")
    var address: String? = null

    /**
     * Only miles and the two age limits are Ints; the dates and coordinates are strings.
     */
    @SerializedName("miles")
    var miles: Int? = null

    @SerializedName("longitude")
    var longitude: String? = null

    @SerializedName("latitude")
    var latitude: String? = null

    @SerializedName("start_DateTime")
    var startDate: String? = null

    @SerializedName("end_DateTime")
    var endDate: String? = null

    @SerializedName("ageLimitMin")
    var ageMinLimit: Int? = null

    @SerializedName("ageLimitMax")
    var ageMaxLimit: Int? = null

    /**
     * toResponseData copies this into FilterResponseData.genderInterest.
     */
    @SerializedName("gender_Interest_Mask")
    var genderInterestMask: String? = null

    @SerializedName("budget_Code")
    var budgetCode: String? = null

    @SerializedName("contribution_Code")
    var contributionCode: String? = null

}
