package com.ralronex.lavevent.data.models.matches

import com.obsatro.online.sdk.common.internal.ip1

import java.util.ArrayList

class MatchesResponse {

    @ip1("StatusCode")
    var statusCode: Int? = null
        private set

    @ip1("Message")
    var message: String? = null
        private set

    @ip1("Data")
    var data: Data? = null
        private set

    /**
     * Entries sit under Data then ResponseData. Either level may be null, so read data?.matchList.
     */
    class Data {
        @ip1("ResponseData")
        var matchList: ArrayList<MatchesResponseData>? = null
    }

}
