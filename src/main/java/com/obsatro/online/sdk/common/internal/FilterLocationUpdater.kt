/*
 * Takes an is-updating flag for the filter screen, passes it to setVisible on the pbFilter
 * progress bar, and picks the etMyLocation hint: filter_updating_location while true,
 * filter_hint_enter_location while false.
 */
package com.obsatro.online.sdk.common.internal

import android.widget.ProgressBar
import com.ralronex.lavevent.ui.custom.TypefaceEditText
import com.ralronex.lavevent.ui.filter.FilterActivity
import com.frendee.lavevent.R

class FilterLocationUpdater(private val activity: FilterActivity) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        val activity = this.activity
        val isUpdating = p1

        activity.findViewById<ProgressBar>(R.id.pbFilter)
            .setVisible(isUpdating)

        activity.findViewById<TypefaceEditText>(R.id.etMyLocation).setHint(
            activity.getString(
                if (isUpdating) R.string.filter_updating_location else R.string.filter_hint_enter_location
            )
        )
    }
}
