/*
 * Handles room state events for a matches fragment. On JoinRoom it looks for the first list item
 * whose activity sequence id equals the event's activity id. It stores the room id and password on
 * that item, refreshes its row and opens the chat screen for it. Finished reloads the matches, and
 * Idle logs out through the host activity, which must be a HomeActivity.
 */
package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.EjabberdRoomConfig
import com.ralronex.lavevent.data.models.matches.MatchesResponseData
import com.ralronex.lavevent.ui.chat.ChatActivity
import com.ralronex.lavevent.ui.home.HomeActivity

class ChatEventHandler(private val owner: MatchesFragment) : (RoomState) -> Unit {
    override fun invoke(event: RoomState) {
        val fragment = this
        val vm = fragment.owner
        if (event is RoomState.JoinRoom) {
            val currentList = vm.adapter.currentList
            var i = 0
            val upperBound = currentList.size
            while (i < upperBound) {
                // The !! assumes every listed item has an activity. Because of the break, only the
                // first matching item is updated and opened, and no match means nothing happens.
                if (currentList[i].activity!!.activitySeqId == event.activityId) {
                    // Store the room credentials on the matching item and refresh it
                    val adapter = vm.adapter
                    val roomConfig: EjabberdRoomConfig = event.config
                    val item: MatchesResponseData? = adapter.currentList[i]
                    if (item != null) {
                        item.ejabberdRoomId = roomConfig.roomId
                        item.ejabberdRoomPassword = roomConfig.roomPassword
                    }
                    adapter.notifyItemChanged(i)
                    ChatActivity.launch(vm.activity!!, currentList[i])
                    break
                } else {
                    i++
                }
            }
        } else if (event is RoomState.Finished) {
            vm.refreshMatches()
        } else if (event is RoomState.Idle) {
            (vm.activity as HomeActivity).logout()
        }
    }
}
