/*
 * Gson envelope whose ResponseData key holds an EjabberdRoomConfig.
 */
package com.ralronex.lavevent.data.models

import com.google.gson.annotations.SerializedName

data class EjabberdRoomData(
    @SerializedName("ResponseData")
    val responseData: EjabberdRoomConfig
)
