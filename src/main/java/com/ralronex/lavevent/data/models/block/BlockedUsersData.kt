package com.ralronex.lavevent.data.models.block

import com.obsatro.online.sdk.common.internal.ip1

data class BlockedUsersData(
    @ip1("ResponseData") val users: List<BlockedUser>
)
