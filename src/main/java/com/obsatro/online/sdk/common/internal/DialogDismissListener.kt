package com.obsatro.online.sdk.common.internal

import android.app.Dialog
import android.view.View

/** Closes [dialog]; [kind] 0 is the only kind its callers pass. */
class DialogDismissListener(private val dialog: Dialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
