package com.obsatro.online.sdk.common.internal

import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.frendee.lavevent.R

/** The sign-up screen's terms link: opens the terms page that the terms_url setting names. */
class TermsSpanClickListener(private val fragment: SignUpFragment) : ClickableSpan() {
    override fun onClick(widget: View) {
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(fragment.getString(R.string.terms_url))))
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        ds.color = ContextCompat.getColor(fragment.requireContext(), R.color.pink)
    }
}
