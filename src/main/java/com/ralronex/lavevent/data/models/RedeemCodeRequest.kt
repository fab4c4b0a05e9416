/*
 * Pairs a user GUID and an invite code under the Gson keys User_Seq_GUID and InviteCode.
 */
package com.ralronex.lavevent.data.models

import com.google.gson.annotations.SerializedName

data class RedeemCodeRequest(
    @SerializedName("User_Seq_GUID")
    val userGUID:String,
    @SerializedName("InviteCode")
    val code: String
)
