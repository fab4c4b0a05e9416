/*
 * Turns a context-menu choice on a match into a join request through the owning fragment's view
 * model. LIKE sends the request with true and DISLIKE with false, while any other item does
 * nothing.
 */
package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.matches.MatchesResponseData

class MatchActionHandler(private val owner: MatchesFragment, private val matchData: MatchesResponseData) : (ContextMenuItem) -> Unit {
    override fun invoke(item: ContextMenuItem) {
        when (item) {
            ContextMenuItem.LIKE -> {
                // Missing activity, host or seeker ids go out as empty strings, so the request is
                // still sent.
                owner.matchesViewModel.sendJoinRequest(
                    matchData.activity?.activitySeqId ?: "",
                    matchData.host?.userSeqId ?: "",
                    matchData.seeker?.userSeqId ?: "",
                    true
                )
            }
            ContextMenuItem.DISLIKE -> {
                owner.matchesViewModel.sendJoinRequest(
                    matchData.activity?.activitySeqId ?: "",
                    matchData.host?.userSeqId ?: "",
                    matchData.seeker?.userSeqId ?: "",
                    false
                )
            }
            else -> Unit
        }
    }
}
