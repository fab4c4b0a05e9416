package com.obsatro.online.sdk.common.internal

/** A view model's one-off values, each handed to an observer once. */
typealias EventQueue<T> = MutableLiveEvent<T>
