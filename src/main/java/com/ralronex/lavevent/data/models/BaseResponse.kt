/*
 * Minimal Gson response with a message and a status code, both nullable when absent.
 */
package com.ralronex.lavevent.data.models

import com.google.gson.annotations.SerializedName

data class BaseResponse(

    @SerializedName("Message")
    val message: String?,

    @SerializedName("StatusCode")
    val statusCode: Int?
)
