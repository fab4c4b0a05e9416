package com.obsatro.online.sdk.common.internal

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * LiveData for one-off events; emit delivers from any thread. Each value is handed to an observer
 * once, so a screen that comes back (its view made again) does not act on an old event again.
 */
open class MutableLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { if (pending.compareAndSet(true, false)) observer.onChanged(it) }
    }

    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    fun setEvent(event: T) = emit(event)

    fun emit(event: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) value = event else postValue(event)
    }
}

/** Sets [value] on the main thread, or posts it from any other. */
fun <T> MutableLiveData<T>.update(value: T?) {
    if (Looper.myLooper() == Looper.getMainLooper()) this.value = value else postValue(value)
}
