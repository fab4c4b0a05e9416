/*
 * Defers a login as a suspend function. Each call takes the API from authRepository's
 * dependencies, sends the stored request and returns its UserResponse.
 */
package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.user.LoginSignUpRequest
import com.ralronex.lavevent.data.models.user.UserResponse

class LoginCall(@JvmField val authRepository: AuthRepository, @JvmField val request: LoginSignUpRequest) :
    suspend () -> UserResponse {

    override suspend fun invoke(): UserResponse
    {
        val authService = authRepository.dependencies.api
        return authService.login(request)
    }

}
