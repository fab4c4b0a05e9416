package com.ralronex.lavevent.data.models.activity

import com.ralronex.lavevent.data.models.user.ResponseData
import com.obsatro.online.sdk.common.internal.ip1

class ViewMatchingProfileResponse {
    @ip1("Data")
    val data: Data? = null

    @ip1("Message")
    val message: String? = null

    @ip1("StatusCode")
    val statusCode: Int? = null

    /**
     * Adds a second level of nesting: ResponseData sits inside Data.
     */
    class Data {
        @ip1("ResponseData")
        var matchResponseData: MatchingResponseData? = null
    }

    class MatchingResponseData {
        @ip1("activity")
        var activityResponseData: GetActivityResponseData? = null

        @ip1("user")
        val user: ResponseData? = null

        /**
         * This is a String under the key Status_Code, separate from the outer Int StatusCode.
         */
        @ip1("Status_Code")
        val statusCode: String? = null
    }
}
