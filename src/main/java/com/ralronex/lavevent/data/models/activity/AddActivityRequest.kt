/*
 * Immutable body for creating an activity. Every field is non-null, so all values must be supplied
 * before Gson serializes it.
 */
package com.ralronex.lavevent.data.models.activity

import com.google.gson.annotations.SerializedName

data class AddActivityRequest(
    @SerializedName("user_Seq_GUID" ) val userSeqId           : String,
    @SerializedName("categoryName"  ) val categoryName        : String,
    @SerializedName("activityName"  ) val activityName        : String,
    val description       : String,
    @SerializedName("location_Name"  ) val locationName       : String,
    @SerializedName("locationAddress") val locationAddress    : String,
    @SerializedName("longitude"      ) val long           : String,
    @SerializedName("latitude"       ) val lat            : String,
    @SerializedName("start_DateTime" ) val startDateTime      : String,
    @SerializedName("end_DateTime"   ) val endDateTime        : String,
    @SerializedName("budget_Code"    ) val budgetCode         : String,
    @SerializedName("contribution_Code") val contributionCode   : String,
    @SerializedName("gender_Interest" ) val genderInterest     : String,
    @SerializedName("ageLimitMin"     ) val ageLimitMin        : Int,
    @SerializedName("ageLimitMax"     ) val ageLimitMax        : Int
)
