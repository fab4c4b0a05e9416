package com.obsatro.online.sdk.common.internal

import java.lang.ref.WeakReference

/**
 * A presenter's hold on its screen: weak, so a finished screen is not kept; callbacks that come
 * back after detach see isAlive false and drop their answer.
 */
abstract class WeakViewRef<V> {
    private var viewRef: WeakReference<V>? = null

    fun attach(view: V) {
        viewRef = WeakReference(view)
    }

    fun detach() {
        viewRef = null
    }

    val isViewAttached: Boolean get() = viewRef?.get() != null

    @JvmName("checkViewAttached")
    fun isViewAttached() = isViewAttached

    val isAlive: Boolean get() = isViewAttached

    val view: V get() = viewRef!!.get()!!
}
