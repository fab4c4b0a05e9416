/*
 * Handles each change of the about-me text: it shows how many of 160 characters remain, stores the
 * trimmed text in the fragment's view model, and colours the minimum-length hint from the
 * validateAboutMe result.
 */
package com.obsatro.online.sdk.common.internal

import androidx.core.content.ContextCompat
import com.frendee.lavevent.R
import com.ralronex.lavevent.ui.custom.TypefaceTextView

class AboutMeTextListener(private val fragment: MyStoryFragment) :
    Function1<CharSequence?, Unit> {

    override fun invoke(text: CharSequence?) {
        val length = text.toString().trim().length
        fragment.requireView().findViewById<TypefaceTextView>(R.id.tvRemainChar)
            .setText(length.let {
                // The remaining count is 160 minus the trimmed length, so 150 characters show 10,
                // and it goes negative past 160.
                fragment.getString(
                    R.string.text_characters,
                    160 - it
                )
            }
            )
        fragment.viewModel.apply {
            aboutMe = text.toString().trim()
            validateAboutMe()
            val validMinChar = validateAboutMe()
            fragment.requireView().findViewById<TypefaceTextView>(R.id.textMinCharacter)
                .setTextColor(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        if (validMinChar) R.color.gray else R.color.red
                    )
                )
        }
    }
}
