/*
 * Saves the trimmed input as roomId and sets loading2 only when roomId has more than 5 characters
 * and matches roomPassword.
 */
package com.obsatro.online.sdk.common.internal

class PasswordInputHandler(private val viewModel: ResetPasswordFragment) : (CharSequence?) -> Unit {
    override fun invoke(p1: CharSequence?) {
        viewModel.viewModel.apply {
            roomId = p1.toString().trim()
            loading2.value = roomId.length > 5 && roomId == roomPassword
        }
    }

}
