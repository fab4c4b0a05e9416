package com.obsatro.online.sdk.common.internal

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.frendee.lavevent.R

/** The log-in screen's "Sign up" link: opens sign-up with the email typed so far. */
class ClickableLinkSpan(private val fragment: LoginFragment) : ClickableSpan() {
    override fun onClick(widget: View) {
        fragment.activityViewModelLazy.value.setState(EmailEvent.SubmitEmail(fragment.loginViewModel.email))
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        ds.color = ContextCompat.getColor(fragment.requireContext(), R.color.pink)
    }
}
