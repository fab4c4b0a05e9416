package com.ralronex.lavevent.data.models.chat

import com.ralronex.lavevent.data.models.EjabberdRoomData
import com.obsatro.online.sdk.common.internal.ip1

/**
 * The data property is non-null, unlike the nullable fields of the other response models.
 */
data class StartChatResponse(
    @ip1("StatusCode") val statusCode: Int,
    @ip1("Data") val data: EjabberdRoomData,
)
