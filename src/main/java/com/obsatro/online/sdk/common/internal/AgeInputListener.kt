/*
 * Copies each typed age into the owner fragment's view model as text, then re-runs first-step
 * validation.
 */
package com.obsatro.online.sdk.common.internal

class AgeInputListener(private val owner: CreateProfileFragment) : (CharSequence?) -> Unit {
    override fun invoke(t: CharSequence?) {
        val fragment = owner
        val vm = fragment.viewModel
        vm.age = t.toString()
        vm.validateFirstStep()
    }
}
