/*
 * Envelope for fetching one activity. ResponseData is a single object mapped to
 * GetActivityResponseData, which carries more fields than ActivityResponseData. Absent keys leave
 * properties null.
 */
package com.ralronex.lavevent.data.models.activity

import com.google.gson.annotations.SerializedName

class GetActivityResponse {
    @SerializedName("StatusCode")
    var statusCode : Int? = null
    private set

    @SerializedName("Data")
    var data : Data? = null
    private set

    @SerializedName("Message")
    var message : String? = null
    private set


    class Data{
        @SerializedName("ResponseData")
        var activityResponseData : GetActivityResponseData? = null
    }
}
