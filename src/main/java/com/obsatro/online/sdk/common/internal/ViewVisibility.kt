package com.obsatro.online.sdk.common.internal

import android.view.View

/** View visibility helpers, as the screens and the report dialog call them. */
object ViewUtils {
    fun hide(view: View) = view.hide()

    fun setVisible(view: View, visible: Boolean) = view.setVisible(visible)

    fun show(view: View) = view.show()
}
