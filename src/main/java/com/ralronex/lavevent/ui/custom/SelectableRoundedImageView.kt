/*
 * Reads a corner radius from the layout and clips the drawn image to a rounded rectangle covering
 * the whole view.
 */
package com.ralronex.lavevent.ui.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.frendee.lavevent.R

/** An image view that shows its image with rounded corners. */
class SelectableRoundedImageView(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {

    private val outline = Path()
    private val cornerRadius: Float

    init {
        val values = context.obtainStyledAttributes(attrs, R.styleable.SelectableRoundedImageView)
        // Falls back to 8dp in pixels when the layout sets no radius, for example 16px at density
        // 2.
        cornerRadius = values.getDimension(
            R.styleable.SelectableRoundedImageView_sriv_cornerRadius,
            8 * resources.displayMetrics.density,
        )
        // recycle hands the TypedArray back after its single read.
        values.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        outline.reset()
        outline.addRoundRect(0f, 0f, width.toFloat(), height.toFloat(), cornerRadius, cornerRadius, Path.Direction.CW)
        // Clipping before super.onDraw makes the image itself draw inside the rounded outline.
        canvas.clipPath(outline)
        super.onDraw(canvas)
    }
}
