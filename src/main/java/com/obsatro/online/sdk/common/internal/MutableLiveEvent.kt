package com.obsatro.online.sdk.common.internal

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * LiveData for one-off events; emit delivers from any thread.
 */
open class MutableLiveEvent<T> : MutableLiveData<T>() {

    fun emit(event: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) value = event else postValue(event)
    }
}

typealias BooleanLiveData<T> = MutableLiveData<T>
