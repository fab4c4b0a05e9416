/*
 * Builds a pink span with no underline that, when tapped, sends `vt1.g` of the fragment's `R0().i`
 * to the AuthViewModel's `d`.
 */
package com.obsatro.online.sdk.common.internal

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.frendee.lavevent.R
import androidx.core.content.ContextCompat

class nv0(val a: qv0) : ClickableSpan() {

    override fun onClick(textView: View) {
        val fragment = a
        (fragment.i0.value as AuthViewModel).d(vt1.g(fragment.R0().i))
    }

    override fun updateDrawState(ds: TextPaint) {
        // The base call sets the link colour and underline, and the next two lines override both.
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        ds.color = ContextCompat.getColor(a.E0(), R.color.pink)
    }
}
