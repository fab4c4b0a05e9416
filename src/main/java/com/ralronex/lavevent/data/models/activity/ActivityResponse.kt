package com.ralronex.lavevent.data.models.activity

import com.obsatro.online.sdk.common.internal.ip1

/**
 * Same envelope as ActivityListResponse, but ResponseData holds a single activity instead of a
 * list.
 */
class ActivityResponse{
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
        var activityResponseData : ActivityResponseData? = null

    }
}
