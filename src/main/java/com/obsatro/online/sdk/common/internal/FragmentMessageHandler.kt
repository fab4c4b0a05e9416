/*
 * Shows the message through the host activity when that activity is a BaseViewModelActivity, then
 * calls onBackPressed on the activity in every case.
 */
package com.obsatro.online.sdk.common.internal

internal class FragmentMessageHandler(private val fragment: ResetPasswordFragment) : (String) -> Unit {
  override operator fun invoke(message: String) {
    (fragment.requireActivity() as? BaseViewModelActivity)?.showMessage(message)
    fragment.requireActivity().onBackPressed()
  }
}
