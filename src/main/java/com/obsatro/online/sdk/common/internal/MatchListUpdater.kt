/*
 * Acts as a callback for an incoming MessageEntity. It finds the match in the host fragment's
 * adapter whose ejabberdRoomId equals the message's room and stamps the message time on it as
 * lastDateMessageFromLocal. It then resubmits the list re-sorted by CombinedMatchComparator over
 * MatchDateComparator. A null message or an unmatched room leaves the list untouched.
 */
package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.matches.MatchesResponseData
import java.util.ArrayList

class MatchListUpdater(private val host: MatchesFragment) : (MessageEntity?) -> Unit {

    override fun invoke(message: MessageEntity?) {

        fun updateInPrivate(roomEntity: RoomEntity) {
            val adapter = host.adapter
            val index = adapter.currentList.indexOfFirst {
                it.ejabberdRoomId.equals(roomEntity.roomId)
            }
            if (index != -1) {
                val data: MatchesResponseData? = adapter.currentList[index]
                // The item is changed in place inside the current list before the copy is made, so
                // the copy carries the new date.
                data?.lastDateMessageFromLocal = roomEntity.date
                // Submit a sorted copy, clearing first so the adapter redraws the list
                val list = ArrayList<MatchesResponseData>()
                list.addAll(adapter.currentList)
                list.sortWith(CombinedMatchComparator(MatchDateComparator()))
                adapter.submitList(null)
                adapter.submitList(list)
            }
        }

        message?.let {
            // A message whose time is null throws here.
            var map = RoomEntity(
                message.room,
                message.time!!
            )
            updateInPrivate(map)
        }
    }
}
