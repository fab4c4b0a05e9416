package com.obsatro.online.sdk.common.internal

import com.frendee.lavevent.R

/** The actions of the [ContextMenuDialog], each with its label. */
enum class ContextMenuItem(val idString: Int) {
    HIDE(R.string.hide),
    UNHIDE(R.string.unhide),
}
