/*
 * Reacts to clicks on the filter screen by restyling views that it looks up through the activity's
 * view cache, then reports state back to the activity. Kind 0 toggles the travel category icon,
 * and any kind other than 0 or 1 toggles the movie icon. Kind 1 stores 1 in lastValue and restyles
 * the three gender options. Views are fetched again on every click rather than kept between
 * clicks.
 */
package com.obsatro.online.sdk.common.internal

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.frendee.lavevent.R
import com.ralronex.lavevent.ui.custom.TypefaceTextView
import com.ralronex.lavevent.ui.filter.FilterActivity

/**
 * Click handler for the filter screen; [kind] selects which control was clicked.
 */
class FilterClickListener3(
        @JvmField val activity: FilterActivity,
        @JvmField val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // A tag of "0" means the category is currently not selected.
                val selected = (activity.findCachedViewById(R.id.ivTravel) as AppCompatImageView).tag == "0"
                // When the tag is "0", the yellow circle is applied here before
                // setCategorySelected runs. Otherwise the background is left as it is, and the
                // same flag is still passed on.
                if (selected) {
                    (activity.findCachedViewById(R.id.ivTravel) as AppCompatImageView)
                            .background = activity.getDrawable(R.drawable.btn_circular_yellow)
                }
                val ivTravel = activity.findCachedViewById(R.id.ivTravel) as AppCompatImageView
                activity.setCategorySelected(ivTravel, selected)
            }
            1 -> {
                // Female is drawn filled while male and both-gender are outlined, so this branch
                // makes the female option the highlighted one.
                activity.lastValue = 1
                val tvMale = activity.findCachedViewById(R.id.tvMale) as TypefaceTextView
                activity.styleOutlined(tvMale)
                val tvFemale = activity.findCachedViewById(R.id.tvFemale) as TypefaceTextView
                activity.styleFilled(tvFemale)
                val tvBothGender = activity.findCachedViewById(R.id.tvBothGender) as TypefaceTextView
                activity.styleOutlined(tvBothGender)
            }
            else -> {
                // This branch handles every kind except 0 and 1, and mirrors kind 0 with the movie
                // icon and a purple circle.
                val selected = (activity.findCachedViewById(R.id.ivMovie) as AppCompatImageView).tag == "0"
                if (selected) {
                    (activity.findCachedViewById(R.id.ivMovie) as AppCompatImageView)
                            .background = activity.getDrawable(R.drawable.btn_circular_purple)
                }
                val ivMovie = activity.findCachedViewById(R.id.ivMovie) as AppCompatImageView
                activity.setCategorySelected(ivMovie, selected)
            }
        }
    }
}
