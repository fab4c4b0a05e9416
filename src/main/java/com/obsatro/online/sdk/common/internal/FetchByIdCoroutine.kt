/*
 * Suspend function that fetches the current user's profile through the repository's API, keyed by
 * the repository's user id.
 */
package com.obsatro.online.sdk.common.internal

class FetchByIdCoroutine(
    private val repository: ProfileRepository
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = repository.dependencies.api.getMyProfile(
        repository.userId()
    )
}
