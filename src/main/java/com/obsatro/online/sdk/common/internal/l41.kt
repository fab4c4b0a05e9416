/*
 * Click handler that dismisses the given dialog; every action value does the same thing.
 */
package com.obsatro.online.sdk.common.internal

import androidx.appcompat.app.AlertDialog

class l41(
    val dialog: AlertDialog,
    val action: Int
) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        when (action) {
            0 -> dialog.dismiss()
            else -> dialog.dismiss()
        }
    }
}
