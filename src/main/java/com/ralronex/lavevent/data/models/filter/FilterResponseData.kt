package com.ralronex.lavevent.data.models.filter

import com.obsatro.online.sdk.common.internal.ip1

/**
 * Every field is nullable with no default, so an absent key leaves null. Coordinates are strings
 * while Miles and the age limits are Int; min is never checked against max.
 */
class FilterResponseData {
    @ip1("User_Seq_GUID")
    var userSeqId: String? = null

    @ip1("CategoryName")
    var categoryName: String? = null

    @ip1("Contribution_Code")
    var contributionCode: String? = null

    @ip1("Budget_Code")
    var budgetCode: String? = null

    @ip1("Gender_Interest_Mask")
    var genderInterest: String? = null

    @ip1("Start_DateTime")
    var startDateTime: String? = null

    @ip1("End_DateTime")
    var endDateTime: String? = null

    @ip1("Address")
    var address: String? = null

    @ip1("MyLocation")
    var myLocation: String? = null

    @ip1("AgeLimitMin")
    var ageLimitMin: Int? = null

    @ip1("AgeLimitMax")
    var ageLimitMax: Int? = null

    @ip1("Longitude")
    var long: String? = null

    @ip1("Latitude")
    var lat: String? = null

    @ip1("Miles")
    var miles: Int? = null
}
