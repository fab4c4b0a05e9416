/*
 * Updates the resend-code views of a fragment for a resend that is starting or has finished. The
 * status text switches between the resending and resent strings, and a progress bar and a check
 * icon swap visibility. Every view is looked up through the fragment's cached-view lookup.
 */
package com.obsatro.online.sdk.common.internal

import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.frendee.lavevent.R
import com.ralronex.lavevent.ui.custom.TypefaceTextView

class ResendCodeStateLambda(val fragment: BaseFragment3) :
    (Boolean) -> Unit {
    override fun invoke(resending: Boolean) {
        val tvResendCodePart: TextView = fragment.findCachedViewById(R.id.tvResendCodeStatus) as TypefaceTextView
        tvResendCodePart.text = fragment.getString(
            if (resending) {
                R.string.resending_code
            } else {
                R.string.resent_the_code
            },
        )

        // The resend link row and its progress row change only when resending is true; a false
        // call leaves both as they were.
        if(resending) {
            (fragment.findCachedViewById(R.id.llResendCode) as LinearLayout).setVisible(!resending)
            (fragment.findCachedViewById(R.id.llResendCodeProgress) as LinearLayout).setVisible(resending)
        }
        (fragment.findCachedViewById(R.id.progress_validation) as ProgressBar).setVisible(resending)
        (fragment.findCachedViewById(R.id.ivChecked) as AppCompatImageView).setVisible(!resending)
    }
}
