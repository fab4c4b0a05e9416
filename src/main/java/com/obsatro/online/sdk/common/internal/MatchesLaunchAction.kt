/*
 * Sends a match request for the given match data and reports progress and outcome through the view
 * model's LiveData. run posts loading true, calls the matching API through the repository, and on
 * a 200 response starts MatchAcceptedNotifier in viewModelScope; other status codes post the
 * server's message.
 */
package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.activity.MatchRequest
import com.ralronex.lavevent.data.models.matches.MatchesResponseData
import com.ralronex.lavevent.data.models.user.UserResponse
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** Accepts the match once no other match stands in the way (see checkMatchesStatus). */
suspend fun proceedWithMatches(matchData: MatchesResponseData?, viewModel: MatchesViewModel) =
    MatchesLaunchAction(matchData, viewModel).run()

class MatchesLaunchAction(
    val matchData: MatchesResponseData?,
    val viewModel: MatchesViewModel
) {
    suspend fun run() {
        viewModel.isLoading.postValue(true)
        val request = MatchRequest()
        // Absent match data or absent ids are sent as empty strings.
        request.hostUserSeqID = matchData?.host?.userSeqId ?: ""
        request.seekerUserSeqID = matchData?.seeker?.userSeqId ?: ""
        request.activitySeqID = matchData?.activity?.activitySeqId ?: ""
        request.statusCode = "M"
        val repository = viewModel.matchesRepository
        when (val result: ApiResult<UserResponse> =
                repository.execute { repository.apiService.matching(request) }) {
            is ApiResult.Success -> {
                when (result.response.statusCode) {
                    200 -> matchData?.let {
                        // The notifier runs in its own coroutine, so loading is cleared before it
                        // finishes.
                        viewModel.viewModelScope.launch {
                            MatchAcceptedNotifier(it, viewModel).run()
                        }
                    }
                    else -> viewModel.statusMessage.postValue(result.response.message)
                }
            }
            else -> {}
        }
        // Reached after success and non-success results alike, since non-success results are
        // ignored above.
        viewModel.isLoading.postValue(false)
    }
}
