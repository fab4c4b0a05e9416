package com.ralronex.lavevent.data.models.user_image

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Response envelope. Each field stays null when its JSON key is missing.
 */
class UserImageResponse : Serializable {
    @SerializedName("StatusCode")
    val statusCode: Int? = null

    @SerializedName("Message")
    val message: String? = null

    @SerializedName("Data")
    val data: ImageData? = null

}
