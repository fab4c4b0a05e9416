/*
 * Enables or disables the forgot-password recover button from a flag; requireView throws if the
 * fragment has no view.
 */
package com.obsatro.online.sdk.common.internal

import com.frendee.lavevent.R
import com.ralronex.lavevent.ui.custom.TypefaceButton

internal class RecoverButtonEnabler(private val owner: ForgotPasswordFragment) : (Boolean) -> Unit {
    override fun invoke(isEnable: Boolean) {
        val button = owner.requireView().findViewById<TypefaceButton>(R.id.btnRecoverPassword)
        button.isEnabled = isEnable
    }
}
