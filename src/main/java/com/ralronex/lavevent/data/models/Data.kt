/*
 * Gson wrapper exposing the payload stored under the ResponseData JSON key.
 */
package com.ralronex.lavevent.data.models

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("ResponseData")
    val responseData: ResponseData
)
