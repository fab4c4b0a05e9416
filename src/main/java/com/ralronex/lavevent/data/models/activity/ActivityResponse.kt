/*
 * Has the same envelope shape as the list response, but ResponseData holds a single activity
 * object instead of an array, so Gson maps it to one ActivityResponseData.
 */
package com.ralronex.lavevent.data.models.activity

import com.google.gson.annotations.SerializedName

class ActivityResponse{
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
        var activityResponseData : ActivityResponseData? = null

    }
}
