package com.obsatro.online.sdk.common.internal

import androidx.recyclerview.widget.LinearLayoutManager

/** EndlessRecyclerScrollListener under the name the wallet history pages by: d gets each offset. */
abstract class q30(layoutManager: LinearLayoutManager) : EndlessRecyclerScrollListener(layoutManager) {
    abstract fun d(page: Int)

    override fun onLoadMore(offset: Int) = d(offset)
}
