/*
 * Stores the trimmed confirm-password input on the fragment's view model, then re-evaluates
 * whether sign-up can proceed.
 */
package com.obsatro.online.sdk.common.internal

class ConfirmPasswordInputHandler(private val viewModel: SignUpFragment) : (CharSequence?) -> Unit {
    override fun invoke(p1: CharSequence?) {
        viewModel.viewModel.apply {
            confirmPassword = p1.toString().trim()
            updateCanSignUp()
        }
    }

}
