/*
 * Acts as a callback that enables or disables the fragment's update button and gives it a matching
 * background.
 */
package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.ui.custom.TypefaceButton
import com.frendee.lavevent.R

class UpdateButtonEnabler(private val fragment: ResetPasswordFragment) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        // requireView throws IllegalStateException when the fragment has no view, so this must run
        // while the view exists. An enabled button gets the pink background, and a disabled one
        // gets light gray.
        fragment.requireView().findViewById<TypefaceButton>(R.id.btnUpdate).let { button ->
            button.isEnabled = enabled
            button.setBackgroundResource(if (enabled) R.drawable.bg_rounded_corner_4dp_pink else R.drawable.bg_rounded_corner_4dp_light_gray
            )
        }
    }

}
