package com.obsatro.online.sdk.common.internal

import android.view.View

/** Fades the view in or out. */
fun View.setVisibleAnimated(visible: Boolean) {
    animate().cancel()
    if (visible == (visibility == View.VISIBLE) && (!visible || alpha == 1f)) return
    if (visible) {
        alpha = 0f
        visibility = View.VISIBLE
        animate().alpha(1f).setDuration(200).start()
    } else {
        animate().alpha(0f).setDuration(200).withEndAction { visibility = View.GONE }.start()
    }
}

/** Slides a bottom card in from below. */
fun View.slideUp() {
    visibility = View.VISIBLE
    translationY = height.toFloat()
    animate().translationY(0f).setDuration(200).start()
}

/** Slides a bottom card out below. */
fun View.slideDown() {
    animate().translationY(height.toFloat()).setDuration(200).withEndAction { visibility = View.GONE }.start()
}

fun View.visible() = show()

fun View.invisible() {
    visibility = View.INVISIBLE
}
