/*
 * Fetches a match's activity and, when the current user is the host, posts an acceptance message
 * into the match's chat room. The view model's loading flag brackets the call. Its completion
 * value is set to null only when the fetch succeeds.
 */
package com.obsatro.online.sdk.common.internal

import com.frendee.lavevent.R
import com.ralronex.lavevent.app.MyApplication
import com.ralronex.lavevent.data.models.matches.MatchesResponseData

class MatchAcceptedNotifier(
    private val matchData: MatchesResponseData,
    private val viewModel: MatchesViewModel
) {

    suspend fun run() {
        viewModel.isLoading.value = true
        // A missing activity sends an empty id to the repository.
        val activityId = matchData.activity?.activitySeqId ?: ""
        val repository = viewModel.matchesRepository
        val result = repository.execute { repository.getMatchActivity(activityId) }
        if (result is ApiResult.Success) {
            val currentUserId = viewModel.matchesRepository.currentUserSeqId()
            // Users who are not the host get no message, but completion is still set.
            if (currentUserId == matchData.host?.userSeqId) {
                // Only the first match is used; an empty list sends nothing.
                val match = result.response.data?.matchList?.firstOrNull()
                match?.let {
                    val roomId = match.ejabberdRoomId.orEmpty()
                    val roomPass = match.ejabberdRoomPassword.orEmpty()
                    val msg = MyApplication.instance.getString(
                        R.string.host_accepts_match,
                        it.host?.name.orEmpty(),
                        it.seeker?.name.orEmpty(),
                        it.activity?.name.orEmpty(),
                    )
                    viewModel.xmppLive.sendMessage(roomId, roomPass, msg)
                }
            }
            viewModel.completion.value = null
        }
        // Reset on both success and failure of the fetch. An exception thrown above skips this
        // reset.
        viewModel.isLoading.value = false
    }
}
