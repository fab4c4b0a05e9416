package com.ralronex.lavevent.data.models.activity

import com.obsatro.online.sdk.common.internal.ip1

/**
 * Envelope for one activity in the fuller GetActivityResponseData shape rather than
 * ActivityResponseData.
 */
class GetActivityResponse {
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
        var activityResponseData : GetActivityResponseData? = null
    }
}
