/*
 * Lays a view out at its wrap-content size, within the screen size, and draws it into an ARGB_8888
 * bitmap.
 */
package com.obsatro.online.sdk.common.internal

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup

/** Draws a marker view, laid out at its own size, into a bitmap for the map's style. */
object MarkerBitmapFactory {
    fun getBitmapFromView(activity: Activity?, view: View): Bitmap? {
        // Without an activity, the empty DisplayMetrics gives width and height 0. The AT_MOST 0
        // limits then measure the view to 0 by 0, and the check below returns null.
        val metrics = activity?.resources?.displayMetrics ?: DisplayMetrics()
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        view.measure(
            View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.AT_MOST)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        // Bitmap.createBitmap throws on a zero width or height, so an empty view returns null.
        if (view.measuredWidth <= 0 || view.measuredHeight <= 0) return null
        val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
