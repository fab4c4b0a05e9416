/*
 * Outer response envelope: status code and message, with the user record nested in Data then
 * ResponseData.
 */
package com.ralronex.lavevent.data.models.user

import com.google.gson.annotations.SerializedName

class UserResponse {
    @SerializedName("StatusCode")
    val statusCode: Int? = null

    @SerializedName("Message")
    val message: String? = null

    @SerializedName("Data")
    val data: Data? = null
}
