/*
 * Wraps one match request as a suspend function that fetches matches through the repository's
 * activity service.
 */
package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.activity.MatchRequest

class MatchRequestSuspendLambda(
    val repository: MatchesRepository,
    val request: MatchRequest
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        return repository.serviceHolder.activityService.getMatches(request)
    }
}
