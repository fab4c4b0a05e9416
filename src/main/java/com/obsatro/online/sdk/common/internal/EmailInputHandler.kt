/*
 * Copies each edit of the sign-up email, trimmed, into the view model, then rechecks whether
 * sign-up may proceed.
 */
package com.obsatro.online.sdk.common.internal

class EmailInputHandler(private val fragment: SignUpFragment) : (CharSequence?) -> Unit {
    override fun invoke(input: CharSequence?) {
        fragment.viewModel.email = input.toString().trim()
        fragment.viewModel.updateCanSignUp()
    }
}
