package com.ralronex.lavevent.data.models

import com.obsatro.online.sdk.common.internal.ip1

/**
 * Both values are required, non-null strings.
 */
data class EjabberdRoomConfig(
    @ip1("Ejabberd_Room_GUID")
    val roomId: String,
    @ip1("Ejabberd_Room_Password")
    val roomPassword: String
)
