/*
 * Loads a match's activity, sends a chat message to that match's room, and reports the outcome
 * through the view model's LiveData. The loading flag is posted true first and false last, so
 * observers see one busy span around the request and the message send.
 */
package com.obsatro.online.sdk.common.internal

import com.frendee.lavevent.R
import com.ralronex.lavevent.app.MyApplication
import com.ralronex.lavevent.data.models.matches.MatchesResponse

suspend fun joinMatchRoom(viewModel: DislikeViewModel, matchId: String) {
    viewModel.loading.postValue(true)
    val matchesRepository = viewModel.matchesRepository
    // execute wraps the repository call into an ApiResult, which is then checked as Success or
    // Error.
    val result = matchesRepository.execute { matchesRepository.getMatchActivity(matchId) }
    if (result is ApiResult.Success<*>) {
        // The cast requires a Success response to be a MatchesResponse.
        val data = (result.response as MatchesResponse).data
        if (data != null) {
            val matchList = data.matchList
            if (!matchList.isNullOrEmpty()) {
                // Only the first match in the list is used.
                val match = matchList[0]
                val xmppManager = viewModel.xmppLive
                // A missing room id or password becomes an empty string rather than skipping the
                // send.
                val roomId = match.ejabberdRoomId ?: ""
                val roomPassword = match.ejabberdRoomPassword ?: ""

                // The seeker gets the dislike text, everyone else the host cancellation text
                val message: String
                if (viewModel.matchesRepository.currentUserSeqId() == match.seeker?.userSeqId) {
                    val context = MyApplication.instance
                    // Null seeker or activity names are passed to the format string as empty
                    // strings.
                    message = context.getString(
                        R.string.seeker_dislike_message,
                        match.seeker!!.name ?: "",
                        match.activity?.name ?: ""
                    )
                } else {
                    message = MyApplication.instance.getString(R.string.host_canceled_match_message)
                }

                xmppManager.sendMessage(roomId, roomPassword, message)
            }
        }

        // Success is posted even when the data is null or the match list is empty, with no message
        // sent.
        viewModel.dislikeLiveData.postValue(ViewState.Success)
    } else if (result is ApiResult.Error) {
        // An exception with no message posts an ErrorState with an empty string; result types
        // other than Success and Error post no state.
        viewModel.dislikeLiveData.postValue(ViewState.ErrorState(result.exception.message ?: ""))
    }

    viewModel.loading.postValue(false)
}
