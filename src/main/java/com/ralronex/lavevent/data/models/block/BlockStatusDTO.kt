package com.ralronex.lavevent.data.models.block

import com.obsatro.online.sdk.common.internal.ip1

/**
 * isBlocked is a plain Boolean with no default, so it can never be null.
 */
data class BlockStatusDTO(
    @ip1("IsBlocked") val isBlocked: Boolean,
)
