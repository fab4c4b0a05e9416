package com.obsatro.online.sdk.common.internal

import android.view.View

/** The loading placeholder of a list: its frame dims while the list loads, then the list fades in. */
object AnimatedViewUtils {
    fun showPlaceholder(frame: View) {
        frame.alpha = 0.5f
    }

    fun hidePlaceholder(frame: View, content: View) {
        frame.alpha = 1f
        content.setVisibleAnimated(true)
    }
}
