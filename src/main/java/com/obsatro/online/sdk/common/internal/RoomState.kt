/*
 * Models a room flow as idle, finished, or joining a room for an activity.
 */
package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.EjabberdRoomConfig

sealed class RoomState {
    object Idle : RoomState()
    object Finished : RoomState()
    class JoinRoom(val config: EjabberdRoomConfig, val activityId: String) : RoomState()
}
