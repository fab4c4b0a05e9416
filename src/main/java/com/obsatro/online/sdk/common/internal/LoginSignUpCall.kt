/*
 * Sends a LoginSignUpRequest through the API held by the repository's dependencies, using the
 * resetPassword endpoint, and returns its UserResponse.
 */
package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.user.LoginSignUpRequest
import com.ralronex.lavevent.data.models.user.UserResponse

class LoginSignUpCall(
    val repository: DependencyViewModel,
    val request: LoginSignUpRequest
) {
    suspend fun execute(): UserResponse? {
        return repository.dependencies.api.resetPassword(request)
    }
}
