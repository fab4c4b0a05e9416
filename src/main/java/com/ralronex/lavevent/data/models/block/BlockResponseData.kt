/*
 * Middle layer of the block-status reply, unwrapping ResponseData into a BlockStatusDTO.
 */
package com.ralronex.lavevent.data.models.block

import com.google.gson.annotations.SerializedName

data class BlockResponseData(
    @SerializedName("ResponseData") val responseData: BlockStatusDTO
)
