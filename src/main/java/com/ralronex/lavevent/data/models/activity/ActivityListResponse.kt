/*
 * Gson envelope for a list of activities: a status code, a message, and a Data object whose
 * ResponseData array maps to ActivityResponseData items.
 */
package com.ralronex.lavevent.data.models.activity

import com.google.gson.annotations.SerializedName

class ActivityListResponse {
    @SerializedName("StatusCode")
    var statusCode : Int? = null
    private set

    @SerializedName("Data")
    var data : Data? = null
    private set

    @SerializedName("Message")
    var message : String? = null
    private set


    /**
     * Any key missing from the JSON leaves its property null.
     */
    class Data{
        @SerializedName("ResponseData")
        var activityResponseData : List<ActivityResponseData>? = null
    }
}
