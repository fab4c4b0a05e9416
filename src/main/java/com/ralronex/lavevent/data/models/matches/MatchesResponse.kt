/*
 * Outer wrapper of a matches reply: a status code, a message and a Data object whose ResponseData
 * array becomes matchList. Any level can be null, so callers check data, then matchList.
 */
package com.ralronex.lavevent.data.models.matches

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class MatchesResponse {

    @SerializedName("StatusCode")
    var statusCode: Int? = null
        private set

    @SerializedName("Message")
    var message: String? = null
        private set

    @SerializedName("Data")
    var data: Data? = null
        private set

    class Data {
        @SerializedName("ResponseData")
        var matchList: ArrayList<MatchesResponseData>? = null
    }

}
