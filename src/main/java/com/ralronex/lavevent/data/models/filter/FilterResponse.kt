package com.ralronex.lavevent.data.models.filter

import com.obsatro.online.sdk.common.internal.ip1

/**
 * Unlike ActivityFilterResponse, this response holds one result object rather than a list.
 */
class FilterResponse {
    @ip1("StatusCode")
    var statusCode: Int? = null
        private set

    @ip1("Data")
    var data: Data? = null
        private set

    @ip1("Message")
    var message: String? = null
        private set

    class Data {
        @ip1("ResponseData")
        var filterResponseData: FilterResponseData? = null
    }
}
