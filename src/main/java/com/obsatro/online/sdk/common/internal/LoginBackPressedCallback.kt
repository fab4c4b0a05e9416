package com.obsatro.online.sdk.common.internal

import androidx.activity.OnBackPressedCallback

/** Back on the log-in screen, the first of the sign-in screens, closes the app's sign-in. */
class LoginBackPressedCallback(private val fragment: LoginFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.requireActivity().finish()
    }
}
