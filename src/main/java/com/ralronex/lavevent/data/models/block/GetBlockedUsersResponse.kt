package com.ralronex.lavevent.data.models.block

import com.obsatro.online.sdk.common.internal.ip1

data class GetBlockedUsersResponse(
    @ip1("Message") val message: String,
    @ip1("StatusCode") val statusCode: Int,
    @ip1("Data") val data: BlockedUsersData?
)
