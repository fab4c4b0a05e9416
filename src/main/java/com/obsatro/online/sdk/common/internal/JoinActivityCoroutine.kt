/*
 * Asks the matching API to join an activity, using a MatchRequest built from the three sequence
 * ids with status code C. A 200 response launches joinMatchRoom in the view model's scope, 451
 * posts a notice state, and other codes or errors post an error state.
 */
package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.activity.MatchRequest
import kotlinx.coroutines.launch

suspend fun DislikeViewModel.joinActivityCoroutine(
    hostUserSeqId: String, seekerUserSeqId: String, activitySeqId: String
) {
    loading.postValue(true)
    val matchRequest = MatchRequest().apply {
        hostUserSeqID = hostUserSeqId
        seekerUserSeqID = seekerUserSeqId
        activitySeqID = activitySeqId
        statusCode = "C"
    }

    when (val result = matchesRepository.execute { matchesRepository.apiService.matching(matchRequest) }) {
        is ApiResult.Success -> {
            when (result.response.statusCode) {
                // launch returns at once, so loading is posted false below without waiting for
                // joinMatchRoom to finish.
                200 -> scope.launch {
                    joinMatchRoom(this@joinActivityCoroutine, activitySeqId)
                }
                451 -> {
                    dislikeLiveData.postValue(ViewState.NoticeState)
                }
                else -> {
                    dislikeLiveData.postValue(ViewState.ErrorState(result.response.message ?: ""))
                }
            }
        }
        is ApiResult.Error -> dislikeLiveData.postValue(ViewState.ErrorState(result.exception.message ?: ""))
    }
    loading.postValue(false)
}
