package com.obsatro.online.sdk.common.internal

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

/** Draws its text in the given typeface, such as a font from the assets. */
class BoldTypefaceSpan(family: String, private val typeface: Typeface) : TypefaceSpan(family) {
    override fun updateDrawState(paint: TextPaint) = apply(paint)

    override fun updateMeasureState(paint: TextPaint) = apply(paint)

    private fun apply(paint: Paint) {
        paint.typeface = typeface
    }
}
