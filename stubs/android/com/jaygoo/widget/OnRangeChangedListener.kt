// Stand-in for the RangeSeekBar widget (not served by any registry here): its change listener.
package com.jaygoo.widget

interface OnRangeChangedListener {
    fun onRangeChanged(view: RangeSeekBar, leftValue: Float, rightValue: Float, isFromUser: Boolean)
}
