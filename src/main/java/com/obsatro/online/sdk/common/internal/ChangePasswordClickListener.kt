/*
 * Runs when the user confirms the password change. It dismisses the dialog, reads both password
 * fields with surrounding whitespace trimmed, and passes them, with the stored user's sequence ID,
 * to changePassword on the activity's A.
 */
package com.obsatro.online.sdk.common.internal

import android.content.DialogInterface
import com.frendee.lavevent.R
import com.ralronex.lavevent.data.local.PreferenceDataHelper
import com.ralronex.lavevent.ui.custom.TypefaceEditText
import com.ralronex.lavevent.ui.profile.views.ChangePasswordActivity

/** The "yes" of the change-password question: sends the old and the new password. */
class ChangePasswordClickListener(private val activity: ChangePasswordActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        val oldPassword = activity.findViewById<TypefaceEditText>(R.id.etOldPassword).text.toString().trim()
        val newPassword = activity.findViewById<TypefaceEditText>(R.id.etNewPassword).text.toString().trim()
        // getInstance is asserted non-null with !!, while missing user data passes a null ID on.
        activity.A.changePassword(PreferenceDataHelper.getInstance(activity)!!.getUserData()?.userSeqID, oldPassword, newPassword)
    }
}
