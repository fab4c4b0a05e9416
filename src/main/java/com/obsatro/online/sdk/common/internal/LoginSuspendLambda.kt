package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.user.LoginSignUpRequest

class LoginSuspendLambda(
    val authRepository: DependencyViewModel,
    val requestBody: LoginSignUpRequest,
) : suspend () -> Any? {


    /**
     * The login/sign-up call suspends, and its result is returned untyped as Any?.
     */
    override suspend fun invoke(): Any? {
        return authRepository.apiHolder.apiService.loginSignUp(requestBody)
    }

}
