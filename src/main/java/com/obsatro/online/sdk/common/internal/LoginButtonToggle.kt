/*
 * Enables or disables the login fragment's login button, switching its background to the pink
 * drawable when enabled and the light gray one when disabled, so its look follows its state.
 */
package com.obsatro.online.sdk.common.internal

import com.frendee.lavevent.R
import com.ralronex.lavevent.ui.custom.TypefaceButton

class LoginButtonToggle(private val fragment: LoginFragment) : (Boolean) -> Unit {

    override fun invoke(enable: Boolean) {
        val loginButton = fragment.findCachedViewById(R.id.btnLogin) as TypefaceButton
        loginButton.apply {
            if (enable) setBackgroundResource(R.drawable.bg_rounded_corner_4dp_pink)
            else setBackgroundResource(R.drawable.bg_rounded_corner_4dp_light_gray)
            isEnabled = enable
        }
    }

}
