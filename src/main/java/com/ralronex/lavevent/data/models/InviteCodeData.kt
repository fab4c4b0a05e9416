/*
 * Wraps the invite code payload found under the ResponseData key.
 */
package com.ralronex.lavevent.data.models

import com.google.gson.annotations.SerializedName

data class InviteCodeData (
    @SerializedName("ResponseData")
    val responseData: InviteCodeResponseData
)
