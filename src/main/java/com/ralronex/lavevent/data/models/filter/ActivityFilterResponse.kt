package com.ralronex.lavevent.data.models.filter

import com.obsatro.online.sdk.common.internal.ip1
import java.io.Serializable

/**
 * The setters are private, so these values cannot be assigned from outside the class.
 */
class ActivityFilterResponse : Serializable {
    @ip1("StatusCode")
    var statusCode: Int? = null
        private set

    @ip1("Data")
    var data: Data? = null
        private set

    @ip1("Message")
    var message: String? = null
        private set

    class Data : Serializable {
        @ip1("ResponseData")
        var filterActivityList: List<ActivityFilterData?>? = null
    }
}
