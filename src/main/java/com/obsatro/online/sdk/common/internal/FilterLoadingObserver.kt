/*
 * Receives a loading flag and shows or hides FilterActivity's pbFilter progress bar, looking the
 * view up through findCachedViewById on every call.
 */
package com.obsatro.online.sdk.common.internal

import android.widget.ProgressBar
import com.frendee.lavevent.R
import com.ralronex.lavevent.ui.filter.FilterActivity

class FilterLoadingObserver(private val activity: FilterActivity) : Function1<Boolean, Unit> {

    override fun invoke(loading: Boolean) {
        (activity.findCachedViewById(R.id.pbFilter) as ProgressBar).setVisible(loading)
    }

}
