/*
 * Callable use case that sends its stored request to the repository's API to check match status.
 * It suspends until that call returns.
 */
package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.GetMatchesStatusRequest

class MatchesStatusCall(private val repository: MatchesRepository,
                        private val request: GetMatchesStatusRequest
) {
    suspend operator fun invoke() = repository.apiService.isMatchExists(request)
}
