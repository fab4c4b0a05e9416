package com.ralronex.lavevent.data.models.user_image

import com.google.gson.annotations.SerializedName

/**
 * Property names map to the server's JSON keys. String keys that are absent stay null.
 */
class UserImage {
    @SerializedName("userImage_URL")
     var url: String?= null
    @SerializedName("imageName")
    var imageName: String?= null
    @SerializedName("user_Seq_GUID")
    var userId: String?= null
    /**
     * Stays true when the JSON has no profile_Ind key.
     */
    @SerializedName("profile_Ind")
    val profile_Ind: Boolean = true
    @SerializedName("deleted_Ind")
    var deleted_Ind: Boolean = true
}
