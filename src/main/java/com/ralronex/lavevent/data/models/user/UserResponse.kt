package com.ralronex.lavevent.data.models.user

import com.obsatro.online.sdk.common.internal.ip1

/**
 * Every field is a val that stays null unless set when the object is built, so callers must
 * null-check statusCode and data.
 */
class UserResponse {
    @ip1("StatusCode")
    val statusCode: Int? = null

    @ip1("Message")
    val message: String? = null

    @ip1("Data")
    val data: Data? = null
}
