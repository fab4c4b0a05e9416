/*
 * Fetches the current match again by activity id and emits it as a match event only when it
 * belongs to the same seeker, has a non-blank room id and its activity status is not E; a non-200
 * status or an error posts a message.
 */
package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.matches.MatchesResponse

suspend fun MatchesViewModel3.validateMatch() {
    loading.value = true
    when (
        val result = matchesRepository.execute(
            MatchByIdRequestCoroutine(
                repository = matchesRepository,
                activitySeqId = latestMatches?.activity?.activitySeqId ?: ""
            )
        )
    ) {
        is ApiResult.Success -> {
            val response = result.response as MatchesResponse
            when {
                response.statusCode == 200 -> {
                    val match = response.data?.matchList?.getOrNull(0)
                    // Only the first returned match is considered; null seeker ids on both sides
                    // count as equal.
                    if (match != null && latestMatches?.seeker?.userSeqId == match.seeker?.userSeqId) {
                        val ejabberdRoomId = match.ejabberdRoomId
                        if (!ejabberdRoomId.isNullOrBlank() && match.activity?.statusCode != "E") {
                            matchesEvent.value = match
                        }
                    }
                }
                else -> {
                    messages.value = response.message
                }
            }
        }

        is ApiResult.Error -> {
            messages.value = result.exception.message
        }
    }
    // Reached after both result branches.
    loading.value = false
}
