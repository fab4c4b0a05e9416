package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.user.LoginSignUpRequest
import com.ralronex.lavevent.data.models.user.UserResponse

class LoginSuspendLambda(
    val authRepository: DependencyViewModel,
    val requestBody: LoginSignUpRequest,
) : suspend () -> UserResponse {


    /**
     * The login/sign-up call suspends, and its result is returned as the parsed response.
     */
    override suspend fun invoke(): UserResponse {
        return authRepository.dependencies.api.login(requestBody)
    }

}
