package com.obsatro.online.sdk.common.internal

import androidx.fragment.app.Fragment

/** A fragment that makes its presenter on creation and hands itself to it as the view. */
abstract class RepositoryHost<P : BaseRepository<*>> : Fragment() {
    lateinit var presenter: P

    abstract fun createPresenter(): P

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = createPresenter()
        @Suppress("UNCHECKED_CAST")
        (presenter as BaseRepository<Any>).view = this
    }

    /** Runs when the view goes. */
    open fun j0() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        j0()
    }
}
