/*
 * Suspend function that submits the given email to the API's receive-code verification call via
 * the view model's dependencies.
 */
package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.user.UserEmail

class SubmitEmailCoroutine(
    private val viewModel: DependencyViewModel,
    private val email: UserEmail
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = viewModel.dependencies.api.verifyEmailByReceiveCode(
        email
    )
}
