package com.obsatro.online.sdk.common.internal

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** A screen with a presenter: made in onCreate with the screen as its view, let go in onDestroy. */
abstract class BasePresenterActivity<P : WeakViewRef<*>> : AppCompatActivity() {

    lateinit var presenter: P

    abstract fun createPresenter(): P

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = createPresenter()
        @Suppress("UNCHECKED_CAST")
        (presenter as WeakViewRef<Any>).attach(this)
    }

    override fun onDestroy() {
        presenter.detach()
        super.onDestroy()
    }
}
