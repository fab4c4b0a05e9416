/*
 * Gson response wrapper with a status code, a message and a Data whose ResponseData holds one
 * FilterResponseData.
 */
package com.ralronex.lavevent.data.models.filter

import com.google.gson.annotations.SerializedName

class FilterResponse {
    @SerializedName("StatusCode")
    var statusCode: Int? = null
        /**
         * Private setters: only Gson fills these, and unlike ActivityFilterResponse this class is
         * not Serializable.
         */
        private set

    @SerializedName("Data")
    var data: Data? = null
        private set

    @SerializedName("Message")
    var message: String? = null
        private set

    class Data {
        @SerializedName("ResponseData")
        var filterResponseData: FilterResponseData? = null
    }
}
