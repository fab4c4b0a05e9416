package com.ralronex.lavevent.data.models

import com.obsatro.online.sdk.common.internal.ip1

/**
 * Both fields are nullable, so a response may lack either one; check before use.
 */
data class BaseResponse(

    @ip1("Message")
    val message: String?,

    @ip1("StatusCode")
    val statusCode: Int?
)
