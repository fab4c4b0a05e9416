/*
 * Generic reply envelope whose Data is this package's Data class, not the class nested in
 * ViewMatchingProfileResponse.
 */
package com.ralronex.lavevent.data.models.block

import com.google.gson.annotations.SerializedName

class BlockUserResponse {
    @SerializedName("Data")
    val data: Data? = null

    @SerializedName("Message")
    val message: String? = null

    @SerializedName("StatusCode")
    val statusCode: Int? = null
}
