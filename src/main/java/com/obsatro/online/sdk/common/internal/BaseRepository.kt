package com.obsatro.online.sdk.common.internal

/** A screen's presenter: [view] is the screen, set when the screen makes it. */
abstract class BaseRepository<V : Any> {
    lateinit var view: V

    /** Whether the screen was handed in; answers that come before it are dropped. */
    fun isViewAttached() = this::view.isInitialized
}
