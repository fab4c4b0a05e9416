package com.obsatro.online.sdk.common.internal

import com.frendee.lavevent.R
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.ralronex.lavevent.ui.custom.TypefaceTextView
import com.ralronex.lavevent.ui.filter.FilterActivity

/** Shows the age range as "min - max", the form that Save reads back from tvAge. */
class AgeRangeListener(private val activity: FilterActivity) : OnRangeChangedListener {
    override fun onRangeChanged(view: RangeSeekBar, leftValue: Float, rightValue: Float, isFromUser: Boolean) {
        (activity.findCachedViewById(R.id.tvAge) as TypefaceTextView).text =
            activity.getString(R.string.min_max_range, leftValue.toInt(), rightValue.toInt())
    }
}
