/*
 * Function object that toggles the OTP fragment's verify button. True enables it with the pink
 * rounded background; false disables it with the light gray one.
 */
package com.obsatro.online.sdk.common.internal

import com.frendee.lavevent.R
import com.ralronex.lavevent.ui.custom.TypefaceButton

class VerifyButtonEnabler(
    val fragment: OtpFragment
) : (Boolean) -> Unit {
    override fun invoke(isChanged: Boolean) {

        // requireView throws if the fragment has no view, so invoke only while the view exists.
        val btn = fragment.requireView().findViewById<TypefaceButton>(R.id.btnVerify)
        btn.isEnabled = isChanged
        val drawableId =
            if (isChanged) R.drawable.bg_rounded_corner_4dp_pink else R.drawable.bg_rounded_corner_4dp_light_gray
        btn.setBackgroundResource(drawableId)
    }
}
