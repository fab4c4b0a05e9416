package com.ralronex.lavevent.data.models

import com.obsatro.online.sdk.common.internal.ip1

/**
 * Only code carries an ip1 tag; email has none.
 */
data class VerifyOtpEmailRequest(
    @ip1("OTP")
    val code:String,
    val email:String
)
