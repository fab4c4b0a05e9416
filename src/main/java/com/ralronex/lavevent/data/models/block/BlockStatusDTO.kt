/*
 * Innermost block-status payload, a single flag read from the IsBlocked key.
 */
package com.ralronex.lavevent.data.models.block

import com.google.gson.annotations.SerializedName

data class BlockStatusDTO(
    @SerializedName("IsBlocked") val isBlocked: Boolean,
)
