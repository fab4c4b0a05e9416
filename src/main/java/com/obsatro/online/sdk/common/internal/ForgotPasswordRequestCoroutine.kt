/*
 * Bundles a view model and an email into a suspend callable that sends a ForgotPasswordRequest for
 * that email through the view model's dependencies api.
 */
package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.user.ForgotPasswordRequest

class ForgotPasswordRequestCoroutine(
        val viewModel : DependencyViewModel,
        val email :String)
{
    suspend operator fun invoke() = viewModel.dependencies.api.forgotPassword(ForgotPasswordRequest(email))
}
