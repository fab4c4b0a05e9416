/*
 * Sign-up text callback that stores the input, trimmed of surrounding whitespace, as the view
 * model's password. It then rechecks whether sign-up is allowed.
 */
package com.obsatro.online.sdk.common.internal

class PasswordTrimListener(private val fragment: SignUpFragment) : (CharSequence?) -> Unit {

    override fun invoke(input: CharSequence?) {
        val formViewModel = fragment.viewModel

        val trimmed = input.toString().trim()

        formViewModel.password = trimmed

        formViewModel.updateCanSignUp()
    }
}
