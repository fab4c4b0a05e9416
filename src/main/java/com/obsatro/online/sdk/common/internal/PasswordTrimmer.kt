/*
 * On each text change, stores the trimmed text as the login view model's password and then
 * revalidates the form.
 */
package com.obsatro.online.sdk.common.internal

class PasswordTrimmer(val owner: LoginFragment): (CharSequence?) -> Unit {
    override fun invoke(charSequence: CharSequence?) {
        val loginViewModel = owner.loginViewModel
        val password = charSequence.toString().trim()
        loginViewModel.password = password
        loginViewModel.validateForm()
    }

}
