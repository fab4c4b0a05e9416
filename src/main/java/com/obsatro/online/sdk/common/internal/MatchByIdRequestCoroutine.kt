package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.GetMatchByIdRequest
import com.ralronex.lavevent.data.models.matches.MatchesResponse

/** One match by its activity, as the match check runs it through the repository's execute. */
class MatchByIdRequestCoroutine(val repository: MatchesRepository, val activitySeqId: String) :
    suspend () -> MatchesResponse {
    override suspend fun invoke() = repository.getMatchById(activitySeqId)
}

/**
 * Suspends until the back end answers; the request pairs matchId with the signed-in user's id.
 */
suspend fun MatchesRepository.getMatchById(matchId: String) =
    dependencies.api.getMatchByGuid(GetMatchByIdRequest(matchId,
        userId()))
