package com.ralronex.lavevent.data.models.activity

import com.obsatro.online.sdk.common.internal.ip1

/**
 * Envelope for a list of activities. Setters are private, so outside code can read these fields
 * but not assign them.
 */
class ActivityListResponse {
    @ip1("StatusCode")
    var statusCode : Int? = null
    private set

    @ip1("Data")
    var data : Data? = null
    private set

    @ip1("Message")
    var message : String? = null
    private set


    class Data{
        @ip1("ResponseData")
        var activityResponseData : List<ActivityResponseData>? = null
    }
}
