/*
 * Shows the referral screen and lets the user redeem a code through the view model shared with the
 * host activity. The redeem button sends the field's current text to viewModel.redeem. A text
 * watcher enables the button with a pink background only while the text is non-blank; otherwise it
 * disables the button and turns it gray. The description puts a formatted currency value into a
 * template, sets the whole text in the regular font and sets the value in semibold. Progress and
 * messages from the view model are bound last.
 */
package com.obsatro.online.sdk.common.internal

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.frendee.lavevent.R

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ReferralFragment : ObservingFragment() {
    /**
     * sharedViewModel gives this fragment the same ProfileViewModel instance that the host
     * activity and its other fragments receive.
     */
    val viewModel: ProfileViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_referral, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<AppCompatImageView>(R.id.iconBack).setOnClickListener { activity?.onBackPressed() }
        val btnRedeem: AppCompatButton = requireView().findViewById(R.id.btnRedeem)
        btnRedeem.setOnClickListener {
            // The code is read when the button is tapped, so it is whatever the field holds at
            // that moment.
            viewModel.redeem(requireView().findViewById<AppCompatEditText>(R.id.editCode).text.toString())
        }
        requireView().findViewById<AppCompatEditText>(R.id.editCode).addTextWatcher {
            if (it.isNullOrBlank()) {
                btnRedeem.isEnabled = false
                btnRedeem.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_rounded_corner_4dp_light_gray)
            } else {
                btnRedeem.isEnabled = true
                btnRedeem.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_rounded_corner_4dp_pink)
            }
        }
        var value = "50"
        val currencyValue = getString(R.string.frnd_value,value)
        var txt = getString(R.string.referral_description,currencyValue)
        // mStart and mEnd mark where the formatted value sits inside the full description, so only
        // that range is styled in semibold.
        val mStart = txt.indexOf(currencyValue, 0)
        val mEnd = mStart + currencyValue.length
        val textDescription: TextView = requireView().findViewById(R.id.textDescription)
        val spannable = SpannableString(txt)
        val tfRegular = Typeface.createFromAsset(requireContext().assets, "fonts/poppins_regular.otf")
        spannable.setSpan(CustomTypefaceSpan(tfRegular), 0, txt.length, 0)
        val tfSemiBold = Typeface.createFromAsset(requireContext().assets, "fonts/poppins_semi_bold.otf")
        // The span starts at mStart - 1, so the one character just before the value turns semibold
        // as well.
        spannable.setSpan(CustomTypefaceSpan(tfSemiBold), mStart - 1, mEnd, 0)
        textDescription.text = spannable

        bindProgress(viewModel)
        bindMessages(viewModel)
    }

    companion object
}
