/*
 * Sets the profile view model's current step to THIRD, then passes 1 to its errorCode.emit.
 */
package com.obsatro.online.sdk.common.internal

class ThirdStepSelector(val fragment: HostFragment) : () -> Unit {
    override fun invoke() {
        fragment.profileViewModel.apply {
            currentStep = ProfileGender.THIRD
            errorCode.emit(1)
        }
    }
}
