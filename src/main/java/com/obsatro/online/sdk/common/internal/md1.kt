package com.obsatro.online.sdk.common.internal

import android.view.MotionEvent
import android.view.View

/** Consumes every touch on a tab, so the tabs only show the page and never switch it. */
class md1 : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean = true
}
