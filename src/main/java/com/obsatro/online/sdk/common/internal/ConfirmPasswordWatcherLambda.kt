/*
 * Handles text changes in the reset-password confirm field: it stores the trimmed text and sets
 * loading2 true only when roomId is longer than five characters and equals that text.
 */
package com.obsatro.online.sdk.common.internal

class ConfirmPasswordWatcherLambda(
    private val fragment: ResetPasswordFragment,
) : (CharSequence?) -> Unit {
    override fun invoke(text: CharSequence?) {
        ResetPasswordFragment.Companion
        val viewModel = fragment.viewModel
        viewModel.roomPassword = text.toString().trim()
        viewModel.loading2.setValue(viewModel.roomId.length > 5 && viewModel.roomId == viewModel.roomPassword)
    }
}
