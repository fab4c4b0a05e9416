package com.obsatro.online.sdk.common.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import androidx.lifecycle.MutableLiveData

abstract class ScopedViewModel : BaseViewModel(
) {
    val job = Job()
    /**
     * Coroutines in scope run on Dispatchers.Default. Cancelling job cancels all of them together.
     */
    val scope = CoroutineScope(job + Dispatchers.Default)
    open val loading = MutableLiveData<Boolean>()
    open val messages = MutableLiveEvent<String>()
}

// The short names the screens call every view model by: e its progress, d_3 its scope.
val ScopedViewModel.e get() = loading
val ScopedViewModel.d_3 get() = scope
