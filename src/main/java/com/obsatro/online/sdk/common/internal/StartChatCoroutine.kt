/*
 * Asks the server to open a chat room for the current match and stores the returned room
 * credentials on that match. The loading flag is raised before the request and cleared after it
 * returns.
 */
package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.activity.MatchRequest
import com.ralronex.lavevent.data.models.chat.StartChatResponse

suspend fun startChatCoroutine(viewModel: MatchesViewModel3) {
    viewModel.loading.value = true
    val request = MatchRequest().apply {
        // Any id missing from the latest match is sent as an empty string.
        this.hostUserSeqID = viewModel.latestMatches?.host?.userSeqId.orEmpty()
        this.seekerUserSeqID = viewModel.latestMatches?.seeker?.userSeqId.orEmpty()
        this.activitySeqID = viewModel.latestMatches?.activity?.activitySeqId.orEmpty()
    }
    val result = viewModel.matchesRepository.startChat(request)
    // On any non-success result, the match and its state are left unchanged.
    if (result is ApiResult.Success) {
        val roomData = (result.response as StartChatResponse).data.responseData
        viewModel.latestMatches?.apply {
            ejabberdRoomId = roomData.roomId
            ejabberdRoomPassword = roomData.roomPassword
        }
        // Republishes the same match object so observers see the room id and password.
        viewModel.matchesState.value = viewModel.latestMatches
    }
    viewModel.loading.value = false
}
