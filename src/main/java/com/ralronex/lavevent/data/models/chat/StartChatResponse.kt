/*
 * Gson-mapped response pairing an integer StatusCode with the EjabberdRoomData found under Data.
 */
package com.ralronex.lavevent.data.models.chat

import com.ralronex.lavevent.data.models.EjabberdRoomData
import com.google.gson.annotations.SerializedName

data class StartChatResponse(
    @SerializedName("StatusCode") val statusCode: Int,
    @SerializedName("Data") val data: EjabberdRoomData,
)
