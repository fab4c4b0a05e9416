package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.block.GetBlockedUsersRequest
import com.ralronex.lavevent.data.models.block.GetBlockedUsersResponse

class FetchBlockedUsersLambda(private val session: UserRepository) : suspend () -> GetBlockedUsersResponse {
    /**
     * Each call reads the signed-in user's id from the session at request time.
     */
    override suspend operator fun invoke() =
        session.dependencies.api.getBlockedUsers(
            GetBlockedUsersRequest(session.userId())
        )
}
