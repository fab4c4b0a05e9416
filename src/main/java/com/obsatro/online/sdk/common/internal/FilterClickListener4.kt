/*
 * Handles clicks on the filter screen; an action code fixed at construction decides whether a
 * click closes the screen or selects both genders.
 */
package com.obsatro.online.sdk.common.internal

import android.view.View
import com.frendee.lavevent.R
import com.ralronex.lavevent.ui.custom.TypefaceTextView
import com.ralronex.lavevent.ui.filter.FilterActivity

class FilterClickListener4(val activity: FilterActivity, val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            // Code 0 closes the screen; any other value, not just 1, falls through to the
            // both-genders selection.
            0 -> activity.finish()
            else -> {
                // Selects "both genders": the two single-gender options get the outlined style
                activity.lastValue = 2
                activity.styleOutlined(activity.findCachedViewById(R.id.tvMale) as TypefaceTextView)
                activity.styleOutlined(activity.findCachedViewById(R.id.tvFemale) as TypefaceTextView)
                activity.styleFilled(activity.findCachedViewById(R.id.tvBothGender) as TypefaceTextView)
            }
        }
    }
}
