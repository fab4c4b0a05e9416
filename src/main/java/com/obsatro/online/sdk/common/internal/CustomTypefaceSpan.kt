/*
 * Applies a given Typeface to spanned text for both drawing and measuring. It fakes any bold or
 * italic that the paint's previous typeface had but the new one lacks.
 */
package com.obsatro.online.sdk.common.internal

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

/**
 * A [TypefaceSpan][android.text.style.TypefaceSpan] that allows you to apply a custom [Typeface][android.graphics.Typeface] to a [TextView][android.widget.TextView].
 */
class CustomTypefaceSpan(newType: Typeface) : TypefaceSpan("") {

    @JvmField
    val typeface: Typeface = newType

    override fun updateDrawState(ds: TextPaint) {
        applyTypeface(ds, typeface)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyTypeface(paint, typeface)
    }

    companion object {

        @JvmStatic
        fun applyTypeface(paint: Paint, typeface: Typeface) {
            val oldStyle = paint.typeface?.style ?: 0
            // These are the style bits set in the old style but missing from the new one. For
            // example, an old BOLD_ITALIC (3) with a new ITALIC (2) gives 3 and ~2 = 1, so only
            // fake bold is applied.
            val fakeStyle = oldStyle and typeface.style.inv()

            if (fakeStyle and Typeface.BOLD != 0) {
                paint.isFakeBoldText = true
            }

            if (fakeStyle and Typeface.ITALIC != 0) {
                paint.textSkewX = -0.25f
            }

            paint.typeface = typeface
        }
    }


}
