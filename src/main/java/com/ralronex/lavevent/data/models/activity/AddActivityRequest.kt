package com.ralronex.lavevent.data.models.activity

import com.obsatro.online.sdk.common.internal.ip1

/**
 * Keys here start lowercase (user_Seq_GUID), while the response models use an uppercase first
 * letter (User_Seq_GUID).
 */
data class AddActivityRequest(
    @ip1("user_Seq_GUID" ) val userSeqId           : String,
    @ip1("categoryName"  ) val categoryName        : String,
    @ip1("activityName"  ) val activityName        : String,
    val description       : String,
    @ip1("location_Name"  ) val locationName       : String,
    @ip1("locationAddress") val locationAddress    : String,
    @ip1("longitude"      ) val long           : String,
    @ip1("latitude"       ) val lat            : String,
    @ip1("start_DateTime" ) val startDateTime      : String,
    @ip1("end_DateTime"   ) val endDateTime        : String,
    @ip1("budget_Code"    ) val budgetCode         : String,
    @ip1("contribution_Code") val contributionCode   : String,
    @ip1("gender_Interest" ) val genderInterest     : String,
    @ip1("ageLimitMin"     ) val ageLimitMin        : Int,
    @ip1("ageLimitMax"     ) val ageLimitMax        : Int
)
