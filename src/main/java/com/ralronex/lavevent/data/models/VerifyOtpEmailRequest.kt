package com.ralronex.lavevent.data.models

import com.google.gson.annotations.SerializedName

/**
 * Only code carries a SerializedName tag; email has none.
 */
data class VerifyOtpEmailRequest(
    @SerializedName("OTP")
    val code:String,
    val email:String
)
