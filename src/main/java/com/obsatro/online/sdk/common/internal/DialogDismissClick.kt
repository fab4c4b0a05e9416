package com.obsatro.online.sdk.common.internal

import android.content.DialogInterface

/** A dialog button that only closes its dialog. */
class DialogDismissClick : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
}
