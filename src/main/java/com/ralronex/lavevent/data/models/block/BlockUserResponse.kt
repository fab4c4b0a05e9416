package com.ralronex.lavevent.data.models.block

import com.obsatro.online.sdk.common.internal.ip1

class BlockUserResponse {
    /**
     * Data refers to this package's class, whose ResponseData is typed Any?.
     */
    @ip1("Data")
    val data: Data? = null

    @ip1("Message")
    val message: String? = null

    @ip1("StatusCode")
    val statusCode: Int? = null
}
