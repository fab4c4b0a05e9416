/*
 * A suspend function that reads the repository token and then fetches settings from the remote
 * service with it.
 */
package com.obsatro.online.sdk.common.internal

class RequestCoroutine(@JvmField val hostRepository: UserRepository) :
    suspend () -> Any? {

    override suspend fun invoke(): Any? {
        val activityService = hostRepository.remote.service
        val body = hostRepository.getToken()
        return activityService.fetchSettings(body)
    }


}
