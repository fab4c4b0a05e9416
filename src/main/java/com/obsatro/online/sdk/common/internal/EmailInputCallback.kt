/*
 * Reacts to text changes on the forgot-password screen by checking the trimmed input against an
 * email pattern, then enabling and tinting the recover button to match.
 */
package com.obsatro.online.sdk.common.internal

import com.frendee.lavevent.R
import kotlinx.android.synthetic.main.fragment_forgot_password.*
import java.util.regex.Pattern

class EmailInputCallback(private val fragment: ForgotPasswordFragment) : (CharSequence?) -> Unit {
    override fun invoke(p1: CharSequence?) {
        // Resolves the screen's view model before validating
        fragment.viewModel
        // A null input becomes the text "null", which has no @ and so fails the check.
        val email = p1.toString().trim()
        val isValid = email.isNotEmpty() &&
            Pattern.matches("^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*\$", email)
        val buttonForgotPassword = fragment.btnRecoverPassword
        buttonForgotPassword.setBackgroundResource(
            if (isValid) {
                R.drawable.bg_rounded_corner_4dp_pink
            } else {
                R.drawable.bg_rounded_corner_4dp_light_gray
            }
        )
        buttonForgotPassword.isEnabled = isValid

    }
}
