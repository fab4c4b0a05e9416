package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.user.LoginSignUpRequest

class LoginCall(@JvmField val authRepository: AuthRepository, @JvmField val request: LoginSignUpRequest) :
    suspend () -> Any? {

    /**
     * The service is read from authRepository at each invocation, not at construction.
     */
    override suspend fun invoke(): Any?
    {
        val authService = authRepository.remote.service
        return authService.login(request)
    }

}
