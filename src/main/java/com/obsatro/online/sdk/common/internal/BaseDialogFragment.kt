package com.obsatro.online.sdk.common.internal

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment

/**
 * A dialog with a presenter: made in onCreate, the views set up once the dialog's view stands.
 */
abstract class BaseDialogFragment<P : Any> : DialogFragment() {

    lateinit var presenter: P

    abstract fun createPresenter(): P

    abstract fun setupViews()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = createPresenter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /** Called before show(): the dialog closes on a tap outside or on back. */
    fun prepare() {
        isCancelable = true
    }
}
