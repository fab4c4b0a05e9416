package com.ralronex.lavevent.data.models.block

import com.obsatro.online.sdk.common.internal.ip1

/**
 * responseData is non-null and has no default, so it must always be supplied.
 */
data class BlockResponseData(
    @ip1("ResponseData") val responseData: BlockStatusDTO
)
