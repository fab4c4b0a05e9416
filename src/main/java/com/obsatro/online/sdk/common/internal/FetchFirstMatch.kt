package com.obsatro.online.sdk.common.internal

/**
 * Flow:
 * loading response(true) ->
 * fetch first match ->
 * update ui live data with first element of response ->
 * set seeker profile and match data to ui ->
 * loading response (false)
 */
suspend fun fetchFirstMatch(viewModel: MatchesViewModel4, matchId: String) {
    viewModel.run {
        loading.postValue(true)
        // Any result other than Success is ignored.
        when (val response = matchesRepository.execute { matchesRepository.getMatchActivity(matchId) }) {
            is ApiResult.Success -> {
                // Only the first match is used; an empty matchList posts nothing.
                response.response.data?.matchList?.run {
                    firstOrNull()?.let {
                        // Only status "M" updates the live data; other statuses leave it
                        // unchanged.
                        if (it.statusCode == "M") {
                            matchesLiveData.postValue(it)
                            // seeker profile
                            val seekerProfile = SeekerProfile(
                                it.seeker?.name ?: "",
                                it.seeker?.images?.firstOrNull()?.imagesUrl ?: "",
                            )
                            messageLiveData.postValue(seekerProfile)
                        }
                    }
                }
            }

            else -> {
            }
        }
        // Reached after any ApiResult, but an exception thrown above skips it and leaves loading
        // true.
        loading.postValue(false)
    }
}
