/*
 * Gson request body that sends a token and a mobile OS type for a user GUID.
 */
package com.ralronex.lavevent.data.models

import com.google.gson.annotations.SerializedName

data class DeviceTokenRequest(

    @SerializedName("user_Seq_GUID")
    val userSeqID: String,

    @SerializedName("token")
    val token: String,

    @SerializedName("mobileOSType")
    val mobileOSType: String
)
