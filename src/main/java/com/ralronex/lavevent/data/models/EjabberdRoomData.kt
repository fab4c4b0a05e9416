package com.ralronex.lavevent.data.models

import com.obsatro.online.sdk.common.internal.ip1

data class EjabberdRoomData(
    @ip1("ResponseData")
    val responseData: EjabberdRoomConfig
)
