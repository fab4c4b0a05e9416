package com.obsatro.online.sdk.common.internal

import com.frendee.lavevent.R
import kotlinx.android.synthetic.main.fragment_sign_up.btnSignUp

/** Pink and enabled while the sign-up form is complete, light gray and disabled otherwise. */
class CanSignUpObserver(private val fragment: SignUpFragment) : (Boolean) -> Unit {
    override fun invoke(enable: Boolean) {
        fragment.btnSignUp.isEnabled = enable
        fragment.btnSignUp.setBackgroundResource(
            if (enable) R.drawable.bg_rounded_corner_4dp_pink else R.drawable.bg_rounded_corner_4dp_light_gray
        )
    }
}
