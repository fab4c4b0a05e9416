package com.ralronex.lavevent.ui.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.FrameLayout
import com.frendee.lavevent.R

/**
 * A frame that draws a soft coloured shadow behind its content; the layout's padding leaves the
 * room the shadow shows in.
 */
open class ShadowLayout(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val cornerRadius: Float
    private val shadowRadius = 4 * resources.displayMetrics.density
    private var shadowColor: Int

    init {
        val values = context.obtainStyledAttributes(attrs, R.styleable.ShadowLayout)
        shadowColor = values.getColor(R.styleable.ShadowLayout_sl_shadowColor, 0x33000000)
        cornerRadius = values.getDimension(R.styleable.ShadowLayout_sl_cornerRadius, 0f)
        values.recycle()
        setWillNotDraw(false)
        // Shadow layers on shapes draw only in software.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    fun setShadowColor(color: Int) {
        shadowColor = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        paint.color = shadowColor
        paint.setShadowLayer(shadowRadius, 0f, shadowRadius / 2, shadowColor)
        canvas.drawRoundRect(
            paddingLeft.toFloat(), paddingTop.toFloat(),
            (width - paddingRight).toFloat(), (height - paddingBottom).toFloat(),
            cornerRadius, cornerRadius, paint,
        )
    }
}
