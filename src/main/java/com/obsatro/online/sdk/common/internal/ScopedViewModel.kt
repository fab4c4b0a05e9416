package com.obsatro.online.sdk.common.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

abstract class ScopedViewModel : BaseViewModel(
) {
    val job = Job()
    /**
     * Coroutines in scope run on Dispatchers.Default. Cancelling job cancels all of them together.
     */
    val scope = CoroutineScope(job + Dispatchers.Default)
    open val loading = BooleanLiveData<Boolean>()
    open val messages = MutableLiveEvent<String>()
}
