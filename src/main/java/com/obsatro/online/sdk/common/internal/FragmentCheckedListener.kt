/*
 * Copies a checkbox's checked state into the sign-up fragment's view model as terms acceptance,
 * then asks the model to recompute whether sign-up is allowed.
 */
package com.obsatro.online.sdk.common.internal

import android.widget.CompoundButton

class FragmentCheckedListener(private val fragment: SignUpFragment) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val formViewModel = fragment.viewModel
        formViewModel.termsAccepted = isChecked
        formViewModel.updateCanSignUp()
    }
}
