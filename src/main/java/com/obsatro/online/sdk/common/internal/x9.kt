package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.user.LoginSignUpRequest

/** The login/sign-up call that vv0 hands to execute. */
fun x9(authRepository: AuthRepository, request: LoginSignUpRequest, unused: Any?) = LoginSuspendLambda(authRepository, request)
