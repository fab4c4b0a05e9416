/*
 * Holds an invite code that Gson reads from the JSON key "InviteCode".
 */
package com.ralronex.lavevent.data.models

import com.google.gson.annotations.SerializedName

data class InviteCodeResponseData(
    @SerializedName("InviteCode")
    val inviteCode:String
)
