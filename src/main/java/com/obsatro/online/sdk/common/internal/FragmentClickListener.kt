package com.obsatro.online.sdk.common.internal

import android.view.View

/** Click handler for fragments' buttons; [kind] selects the action and [target] is its fragment. */
class FragmentClickListener(private val target: Any?, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            11 -> {
                // "Got it" after a redeemed code closes the referral screen.
                (target as ReferralSuccessFragment).requireActivity().finish()
            }
        }
    }
}
