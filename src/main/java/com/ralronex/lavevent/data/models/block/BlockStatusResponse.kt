package com.ralronex.lavevent.data.models.block

import com.obsatro.online.sdk.common.internal.ip1

/**
 * Unlike the other responses here, both fields are non-null and have no defaults.
 */
data class BlockStatusResponse(
    @ip1("Data") val data: BlockResponseData,
    @ip1("StatusCode") val statusCode: Int
)
