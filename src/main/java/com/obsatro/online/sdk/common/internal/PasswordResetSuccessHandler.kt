/*
 * On a successful password reset, shows a message dialog with the success string in the fragment's
 * context, with a PasswordResetDialogCallback bound to the same fragment.
 */
package com.obsatro.online.sdk.common.internal

import com.frendee.lavevent.R

class PasswordResetSuccessHandler : (Void?) -> Unit {
  public final val fragment: ResetPasswordFragment

  public constructor(fragment: ResetPasswordFragment) {
    this.fragment = fragment
  }

  public override operator fun invoke(void: Void?) {
    val context = fragment.requireContext()
    val message = fragment.getString(R.string.password_reset_success_message)
    MessageDialog.show(context, message, PasswordResetDialogCallback(fragment))
  }
}
