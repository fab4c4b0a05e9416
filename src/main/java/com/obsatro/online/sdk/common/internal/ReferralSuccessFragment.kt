/*
 * Shows the referral success layout, wires the got-it button to a FragmentClickListener and fills
 * in an optional description taken from the fragment's arguments.
 */
package com.obsatro.online.sdk.common.internal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.frendee.lavevent.R
import kotlinx.android.synthetic.main.fragment_referral_success.*

class ReferralSuccessFragment : ObservingFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_referral_success, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        btnGotIt.setOnClickListener(FragmentClickListener(this, 11))
        // Without an "argDescription" argument, the text that the layout sets is left in place.
        arguments?.getCharSequence("argDescription")?.let {
            textDescription.text = it
        }
    }

    companion object
}
