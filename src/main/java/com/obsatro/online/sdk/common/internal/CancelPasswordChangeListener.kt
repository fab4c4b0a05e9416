package com.obsatro.online.sdk.common.internal

import android.content.DialogInterface
import com.ralronex.lavevent.ui.profile.views.ChangePasswordActivity

/** The "no" of the change-password question: the password fields can be edited again. */
class CancelPasswordChangeListener(private val activity: ChangePasswordActivity, private val kind: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        activity.C()
    }
}
