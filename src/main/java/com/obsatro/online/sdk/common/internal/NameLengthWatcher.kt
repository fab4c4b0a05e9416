/*
 * Runs on each change of the name field: it stores the text in the profile view model, repeats the
 * first-step validation and shows the current length against a limit of 20.
 */
package com.obsatro.online.sdk.common.internal

import com.frendee.lavevent.R
import com.ralronex.lavevent.ui.custom.TypefaceTextView

class NameLengthWatcher(
    private val fragment: CreateProfileFragment
) : (CharSequence?) -> Unit {

    override fun invoke(s: CharSequence?) {

        val vm = fragment.viewModel

        vm.name = s.toString()

        vm.validateFirstStep()

        fragment.requireView()
            .findViewById<TypefaceTextView>(R.id.tvNameChar)
            .text = fragment.getString(R.string.char_count, s.toString().length, 20)
    }
}
