/*
 * Serializable response wrapper: status code, message and a Data whose ResponseData holds the
 * activity list.
 */
package com.ralronex.lavevent.data.models.filter

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ActivityFilterResponse : Serializable {
    @SerializedName("StatusCode")
    var statusCode: Int? = null
        /**
         * Private setters: Gson fills these by reflection, and callers only read them.
         */
        private set

    @SerializedName("Data")
    var data: Data? = null
        private set

    @SerializedName("Message")
    var message: String? = null
        private set

    class Data : Serializable {
        @SerializedName("ResponseData")
        var filterActivityList: List<ActivityFilterData?>? = null
    }
}
