package com.obsatro.online.sdk.common.internal

import android.text.InputFilter

/** Input filters of the profile forms. */
object hb0 {
    /** A name takes letters and spaces; anything else typed or pasted is left out. */
    val b = InputFilter { source, start, end, _, _, _ ->
        val kept = source.subSequence(start, end).filter { it.isLetter() || it == ' ' }
        if (kept.length == end - start) null else kept
    }
}
