/*
 * Shows a refreshing flag on the fragment's pull-to-refresh spinner and also emits it as the
 * profile view model's busy value.
 */
package com.obsatro.online.sdk.common.internal

import com.frendee.lavevent.R
import com.ralronex.lavevent.ui.custom.pull_to_refresh.PullRefreshLayout

/*
    Refreshing observer
 */

class RefreshingObserver(private val owner: MatchesFragment) : Function1<Boolean, Unit>{

    override fun invoke(refreshing: Boolean) {
        // The cast throws if the cached view is missing or of another type.
        val pullRefreshLayout = owner.findCachedViewById(R.id.pullRefreshLayout) as PullRefreshLayout
        pullRefreshLayout.setRefreshing(refreshing)
        owner.profileViewModel.busy.emit(refreshing)

    }
}
