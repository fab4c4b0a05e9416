package com.obsatro.online.sdk.common.internal

import android.os.Bundle

/**
 * A screen that a presenter drives: [i] makes the presenter [A] in onCreate, and the presenter
 * reaches this screen, its view of type V, through its `a`.
 */
abstract class wd<V : Any, P : wd.Presenter<V>> : BaseViewModelActivity() {

    lateinit var A: P

    abstract fun i(): P

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        A = i()
        @Suppress("UNCHECKED_CAST")
        A.a = this as V
    }

    /** The back end refused the session: log out. */
    fun T() = logout()

    /** A presenter's link to the screen it drives. */
    abstract class Presenter<V : Any> {
        lateinit var a: V
    }
}
