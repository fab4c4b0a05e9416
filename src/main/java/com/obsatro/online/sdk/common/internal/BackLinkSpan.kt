/*
 * A clickable span in sign-up text that works as a back link: a tap runs the activity's back
 * handling, and the text is drawn pink.
 */
package com.obsatro.online.sdk.common.internal

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.frendee.lavevent.R
import androidx.core.content.ContextCompat

class BackLinkSpan(
    private val fragment: SignUpFragment
) : ClickableSpan() {
    override fun onClick(textView: View) {
        fragment.requireActivity().onBackPressed()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // ClickableSpan's own drawing turns underlining on, so this must come after the super call
        // to take effect.
        ds.isUnderlineText = false
        val context = fragment.requireContext()
        ds.color = ContextCompat.getColor(context, R.color.pink)
    }
}
