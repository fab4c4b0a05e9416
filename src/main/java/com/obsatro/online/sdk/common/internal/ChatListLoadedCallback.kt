/*
 * Appends a newly loaded page of matches to the fragment's adapter list, shows or hides the
 * empty-state container, and then tries to open a chat the fragment was asked to route to. The
 * fragment's hostId, seekerId and activityId act as a one-shot request. Once any item in the
 * combined list matches, the fragment handles it and all three ids are cleared, so later pages
 * will not open it again. With no match, the ids stay set and the next loaded page is checked
 * against the whole list again.
 */
package com.obsatro.online.sdk.common.internal

import androidx.constraintlayout.widget.ConstraintLayout
import com.frendee.lavevent.R
import com.ralronex.lavevent.data.models.matches.MatchesResponseData

class ChatListLoadedCallback(val chatFragment: MatchesFragment) : (List<MatchesResponseData>) -> Unit {

    override fun invoke(newMatches: List<MatchesResponseData>) {
        val loaded = chatFragment.adapter.let { adapter ->
            val current = adapter.currentList.toMutableList()
            current.addAll(newMatches)
            adapter.submitList(current)
            adapter.notifyDataSetChanged()
            current
        }
        val emptyContainer: ConstraintLayout = chatFragment.requireView().findViewById(R.id.containerEmpty)
        val emptyList = loaded.isNullOrEmpty()
        emptyContainer.setVisible(emptyList)
        chatFragment.scrollListener?.ready = false

        // Auto-chat routing
        val hasHostId = !chatFragment.hostId.isNullOrBlank()
        val currentList: List<MatchesResponseData> = loaded
        // A non-blank hostId takes priority: the room id must equal hostId and activityId must be
        // the seeker or host user. Otherwise seekerId is matched against activitySeqId, with the
        // same sender.
        if (hasHostId) {
            // The empty-string fallback only satisfies the type, since hasHostId already proved
            // hostId is non-blank; a null activityId becomes an empty sender id.
            val roomId = chatFragment.hostId ?: ""
            val senderId = chatFragment.activityId ?: ""
            val match = currentList.find { item ->
                roomId == item.ejabberdRoomId &&
                    (item.seeker?.userSeqId == senderId || item.host?.userSeqId == senderId)
            }
            if (match != null) {
                chatFragment.handleMatchResult(match)
                chatFragment.activityId = null
                chatFragment.hostId = null
                chatFragment.seekerId = null
            }
        } else if (!chatFragment.seekerId.isNullOrBlank()) {
            val activitySeqId = chatFragment.seekerId ?: ""
            val senderId = chatFragment.activityId ?: ""
            val match = currentList.find { it.activity?.activitySeqId == activitySeqId &&
                (it.seeker?.userSeqId == senderId || it.host?.userSeqId == senderId) }
            if (match != null) {
                chatFragment.handleMatchResult(match)
                chatFragment.activityId = null
                chatFragment.hostId = null
                chatFragment.seekerId = null
            }
        }
    }
}
