package com.obsatro.online.sdk.common.internal

typealias TextTarget<T> = androidx.lifecycle.MediatorLiveData<T>
