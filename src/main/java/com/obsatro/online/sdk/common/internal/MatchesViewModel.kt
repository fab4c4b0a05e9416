package com.obsatro.online.sdk.common.internal

import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData

class MatchesViewModel(
    val matchesRepository: MatchesRepository,
    val xmppLive: XmppManager

) : ScopedViewModel() {
    val statusMessage = MutableLiveEvent<String>()
    /**
     * Carries no value; observers only learn that completion happened.
     */
    val completion = MutableLiveEvent<Void>()
    val isLoading = MutableLiveData<Boolean>()

    // The names the screens observe: acceptance done, server message, progress.
    val j get() = completion
    val i get() = statusMessage
    val e get() = isLoading

    // The activity detail screen's tap lock: raised for half a second after a tap
    // (resetLoadingFlag).
    val clickLocked get() = isLoading

    fun delayedFlagReset() {
        scope.launch { resetLoadingFlag() }
    }
}
