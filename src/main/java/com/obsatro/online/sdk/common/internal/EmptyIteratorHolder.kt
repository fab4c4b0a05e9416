package com.obsatro.online.sdk.common.internal

import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * LiveData from a Flow, as lifecycle's asLiveData makes it (its livedata-ktx artifact is not on the
 * class path): the flow is collected while the LiveData has an active observer.
 */
object EmptyIteratorHolder {
    fun <T> fromFlow(flow: Flow<T>): LiveData<T> = object : LiveData<T>() {
        private var job: Job? = null
        override fun onActive() {
            job = CoroutineScope(Dispatchers.Default).launch { flow.collect { postValue(it) } }
        }
        override fun onInactive() {
            job?.cancel()
        }
    }
}
