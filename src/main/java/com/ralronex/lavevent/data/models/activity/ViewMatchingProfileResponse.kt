/*
 * Gson response envelope whose Data wraps ResponseData, which holds an activity, a user and its
 * own Status_Code; any level may be null, so reads need safe calls.
 */
package com.ralronex.lavevent.data.models.activity

import com.ralronex.lavevent.data.models.user.ResponseData
import com.google.gson.annotations.SerializedName

class ViewMatchingProfileResponse {
    @SerializedName("Data")
    val data: Data? = null

    @SerializedName("Message")
    val message: String? = null

    @SerializedName("StatusCode")
    val statusCode: Int? = null

    class Data {
        @SerializedName("ResponseData")
        var matchResponseData: MatchingResponseData? = null
    }

    class MatchingResponseData {
        @SerializedName("activity")
        var activityResponseData: GetActivityResponseData? = null

        @SerializedName("user")
        val user: ResponseData? = null

        /**
         * This is a string, separate from the envelope's integer StatusCode, so the two cannot be
         * compared directly.
         */
        @SerializedName("Status_Code")
        val statusCode: String? = null
    }
}
