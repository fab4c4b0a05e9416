package com.ralronex.lavevent.data.models.version

import com.google.gson.annotations.SerializedName

/**
 * Envelope for the version call. Every field is nullable because any key may be absent.
 */
data class VersionResponse(

    @SerializedName("Message") val message: String?,
    @SerializedName("StatusCode") val statusCode: Int?,
    @SerializedName("Data") val data: Data?
)
