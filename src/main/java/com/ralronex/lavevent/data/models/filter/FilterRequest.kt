package com.ralronex.lavevent.data.models.filter

import com.obsatro.online.sdk.common.internal.ip1

/**
 * The keys here start lowercase, for example "budget_Code", unlike ActivityFilterData's
 * "Budget_Code".
 */
class FilterRequest {
    @ip1("user_Seq_GUID")
    var userSeqId: String? = null

    @ip1("categoryName")
    var categoryName: String? = null

    @ip1("myLocation")
    var myLocation: String? = null

    @ip1("address")
    var address: String? = null

    /**
     * The distance is a whole number of miles.
     */
    @ip1("miles")
    var miles: Int? = null

    @ip1("longitude")
    var longitude: String? = null

    @ip1("latitude")
    var latitude: String? = null

    @ip1("start_DateTime")
    var startDate: String? = null

    @ip1("end_DateTime")
    var endDate: String? = null

    @ip1("ageLimitMin")
    var ageMinLimit: Int? = null

    @ip1("ageLimitMax")
    var ageMaxLimit: Int? = null

    @ip1("gender_Interest_Mask")
    var genderInterestMask: String? = null

    @ip1("budget_Code")
    var budgetCode: String? = null

    @ip1("contribution_Code")
    var contributionCode: String? = null

}
