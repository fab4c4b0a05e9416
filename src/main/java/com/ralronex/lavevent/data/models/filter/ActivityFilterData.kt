package com.ralronex.lavevent.data.models.filter

import com.obsatro.online.sdk.common.internal.ip1
import java.io.Serializable

/**
 * This class is Serializable, so createdBy's type must be too. CreatedBy is.
 */
class ActivityFilterData : Serializable {
    @ip1("Activity_Seq_GUID")
    var activitySeqId: String? = null

    @ip1("Name")
    var activityName: String? = null

    @ip1("Rating")
    var rating: Int? = null

    @ip1("created_By")
    var createdBy: CreatedBy? = null

    @ip1("Description")
    var desc: String? = null

    @ip1("Location_Name")
    var locationName: String? = null

    @ip1("Location_Addr")
    var locationAddress: String? = null

    @ip1("Start_DateTime")
    var startDateTime: String? = null

    @ip1("End_DateTime")
    var endDateTime: String? = null

    /**
     * The property is named categoryName but is annotated with "Category_Code".
     */
    @ip1("Category_Code")
    var categoryName: String? = null

    @ip1("Status_Code")
    var statusCode: String? = null

    @ip1("User_Seq_GUID")
    var userSeqId: String? = null

    @ip1("Gender_Interest")
    var genderInterest: String? = null

    @ip1("AgeLimitMin")
    var ageLimitMin: Int? = null

    @ip1("AgeLimitMax")
    var ageLimitMax: Int? = null

    @ip1("Budget_Code")
    var budgetCode: String? = null

    @ip1("Contribution_Code")
    var contributionCode: String? = null

    /**
     * Longitude and latitude are held as strings, not numbers.
     */
    @ip1("Longitude")
    var long: String? = null

    @ip1("Latitude")
    var lat: String? = null
}
