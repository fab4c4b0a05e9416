package com.obsatro.online.sdk.common.internal

import androidx.recyclerview.widget.LinearLayoutManager

/** Loads the next page of the matches tab as the list nears its end. */
class EndlessScrollListener(layoutManager: LinearLayoutManager, private val fragment: MatchesFragment) :
    EndlessRecyclerScrollListener(layoutManager) {
    override fun onLoadMore(offset: Int) = fragment.matchesViewModel.loadMatches(offset)
}
