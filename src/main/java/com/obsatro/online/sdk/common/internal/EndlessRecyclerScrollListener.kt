package com.obsatro.online.sdk.common.internal

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Subclasses receive onLoadMore with a running offset, e.g. 10, 20, 30 on successive requests.
 */
abstract class EndlessRecyclerScrollListener(
    private val layoutManager: LinearLayoutManager
) : RecyclerView.OnScrollListener() {
    var previousTotal = 0
    var ready = true
    private var offset = 0
    // The matches tab's names when it starts the list over: ready is "waiting for the list to
    // grow", offset the first item of the page last asked for.
    var isLoading by this::ready
    var firstVisibleItem by this::offset

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        onTopStateChanged(!recyclerView.canScrollVertically(-1))
        if (dy == 0)
            recyclerView.stopNestedScroll(0)
        val total = layoutManager.itemCount
        val pos = layoutManager.findLastVisibleItemPosition()
        val vis = layoutManager.childCount
        // A smaller total means the list was replaced, so paging restarts at offset 0.
        if (total < previousTotal) {
            offset = 0
            previousTotal = total
            if (total == 0)
                ready = true
        }
        // Arms a single request for each growth in total.
        if (ready && total > previousTotal) {
            ready = false
            previousTotal = total
        }
        // Past the end of the loaded items: request the next page, 10 items further on
        if (!ready && pos + vis > total) {
            offset += 10
            onLoadMore(offset)
            ready = true
        }
    }

    open fun onTopStateChanged(inTop: Boolean) {}

    abstract fun onLoadMore(offset: Int)
}
