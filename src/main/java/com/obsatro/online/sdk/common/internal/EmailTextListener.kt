/*
 * Copies each changed text, trimmed, into the login view model's email, then revalidates the form.
 */
package com.obsatro.online.sdk.common.internal

class EmailTextListener(@JvmField val fragment: LoginFragment) : Function1<CharSequence?, Unit> {
    override fun invoke(newText: CharSequence?) {
        val viewModel = fragment.loginViewModel
        viewModel.email = newText.toString().trim()
        viewModel.validateForm()
    }
}
