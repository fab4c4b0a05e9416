package com.obsatro.online.sdk.common.internal

import kotlinx.coroutines.delay

// Keeps the loading flag raised for half a second.
suspend fun MatchesViewModel.resetLoadingFlag() {
    isLoading.postValue(true)
    // If the coroutine is cancelled during the delay, the flag stays true.
    delay(500)
    isLoading.postValue(false)
}
