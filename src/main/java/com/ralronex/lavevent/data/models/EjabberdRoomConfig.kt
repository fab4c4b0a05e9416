/*
 * Gson model reading a room GUID and its password from the Ejabberd_Room JSON keys.
 */
package com.ralronex.lavevent.data.models

import com.google.gson.annotations.SerializedName

data class EjabberdRoomConfig(
    @SerializedName("Ejabberd_Room_GUID")
    val roomId: String,
    @SerializedName("Ejabberd_Room_Password")
    val roomPassword: String
)
