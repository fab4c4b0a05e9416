/*
 * Asks the server whether the host or the seeker of a match already has a match, and only when
 * neither does it go on to proceedWithMatches in the view model's scope. Results surface through
 * statusMessage, with isLoading posted true before the request and false after the outcome is
 * handled.
 */
package com.obsatro.online.sdk.common.internal

import com.frendee.lavevent.R
import com.ralronex.lavevent.app.MyApplication
import com.ralronex.lavevent.data.models.GetMatchesStatusRequest
import com.ralronex.lavevent.data.models.matches.MatchesResponseData
import kotlinx.coroutines.launch

suspend fun checkMatchesStatus(
    matchesResponse: MatchesResponseData?,
    viewModel: MatchesViewModel
) {

    // A missing response or party sends an empty id instead of failing here.
    val hostId = matchesResponse?.host?.userSeqId ?: ""
    val seekerId = matchesResponse?.seeker?.userSeqId ?: ""

    viewModel.isLoading.postValue(true)

    val response = viewModel.matchesRepository.execute {
        MatchesStatusCall(viewModel.matchesRepository, GetMatchesStatusRequest(hostId, seekerId))()
    }

    when (response) {
        is ApiResult.Success -> {
            val apiResponse = response.response
            val responseData = apiResponse.data.responseData
            val isHostMatchExists = responseData.isHostMatches
            val isSeekMatchExists = responseData.isSeekMatches
            // The host is checked first: when both flags are set, only the host message is posted.
            if (isHostMatchExists) {
                viewModel.statusMessage.postValue(MyApplication.instance.getString(R.string.matches_is_exist))
            } else if (isSeekMatchExists) {
                viewModel.statusMessage.postValue(MyApplication.instance.getString(R.string.seeker_matches_is_exist))
            } else {
                // Neither side has an existing match, so continue in the view model's scope
                viewModel.scope.launch {
                    proceedWithMatches(matchesResponse, viewModel)
                }
            }
        }
        is ApiResult.Error -> {
            viewModel.statusMessage.postValue(response.exception.message)
        }

    }
    // Posted right after launch returns, so loading turns off while proceedWithMatches may still
    // be running.
    viewModel.isLoading.postValue(false)

}
