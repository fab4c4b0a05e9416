// Stand-in for the RangeSeekBar widget (not served by any registry here): a plain view that keeps a
// left and a right value and tells its listener when they change. It draws nothing and takes no touch.
package com.jaygoo.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

open class RangeSeekBar(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var leftValue = 0f
        private set
    var rightValue = 0f
        private set
    private var listener: OnRangeChangedListener? = null

    fun setOnRangeChangedListener(listener: OnRangeChangedListener?) {
        this.listener = listener
    }

    /** Moves both ends and tells the listener, as not from the user. */
    fun setProgress(leftValue: Float, rightValue: Float) {
        this.leftValue = leftValue
        this.rightValue = rightValue
        listener?.onRangeChanged(this, leftValue, rightValue, false)
    }
}
