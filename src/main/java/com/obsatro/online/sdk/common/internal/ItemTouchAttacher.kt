package com.obsatro.online.sdk.common.internal

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Attaches a single, lazily created [ItemTouchHelper] to the given [RecyclerView].
 */
object ItemTouchAttacher {
    /**
     * One helper shared by all calls; attaching it elsewhere moves it off the previous
     * RecyclerView.
     */
    private val helperLazy: Lazy<ItemTouchHelper> = lazy {
        ItemTouchHelper(PhotoReorderCallback())
    }

    @JvmStatic
    fun attachToRecyclerView(recyclerView: RecyclerView) {
        helperLazy.value.attachToRecyclerView(recyclerView)
    }
}
