/*
 * Adapts a Kotlin lambda into a dialog dismiss listener that runs it on each dismissal.
 */
package com.obsatro.online.sdk.common.internal

import android.content.DialogInterface

class DismissListener(private val onDismiss: () -> Unit) :
    DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface?) {
        onDismiss.invoke()
    }
}
