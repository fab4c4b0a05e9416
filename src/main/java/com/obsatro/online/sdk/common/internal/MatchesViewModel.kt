package com.obsatro.online.sdk.common.internal

class MatchesViewModel(
    val matchesRepository: MatchesRepository,
    val xmppLive: XmppManager

) : ScopedViewModel() {
    val statusMessage = MutableLiveEvent<String>()
    /**
     * Carries no value; observers only learn that completion happened.
     */
    val completion = MutableLiveEvent<Void>()
    val isLoading = BooleanLiveData<Boolean>()

    // The names the screens observe: acceptance done, server message, progress.
    val j get() = completion
    val i get() = statusMessage
    val e get() = isLoading
}
