package com.obsatro.online.sdk.common.internal

import android.os.Bundle

/**
 * A screen that a presenter drives: [i] makes the presenter [A] (also named [networkObserver]) in
 * onCreate, and the presenter reaches this screen, its view of type V, through its `view`.
 */
abstract class wd<V : Any, P : BaseRepository<V>> : BaseViewModelActivity() {

    lateinit var A: P

    val networkObserver get() = A

    /** Makes the presenter; a screen may declare it as Any, as UploadIdActivity does. */
    abstract fun i(): Any

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        A = i() as P
        @Suppress("UNCHECKED_CAST")
        A.view = this as V
    }

    /** The back end refused the session: log out. */
    fun T() = logout()

    /** A presenter's link to the screen it drives, which it names `a`. */
    abstract class Presenter<V : Any> : BaseRepository<V>() {
        var a: V
            get() = view
            set(value) { view = value }
    }
}
