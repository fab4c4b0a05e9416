package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.block.GetBlockedUsersRequest

class FetchBlockedUsersLambda(private val session: UserRepository) {
    /**
     * Each call reads the auth token from the session at request time.
     */
    suspend operator fun invoke() =
        session.dependencies.api.getBlockedUsers(
            GetBlockedUsersRequest(session.getAuthToken())
        )
}
