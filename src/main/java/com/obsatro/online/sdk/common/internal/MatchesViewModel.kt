package com.obsatro.online.sdk.common.internal

class MatchesViewModel(
    private val matchesRepository: MatchesRepository,
    private val xmppLive: XmppManager

) : ScopedViewModel() {
    override val statusMessage = MutableLiveEvent<String>()
    /**
     * Carries no value; observers only learn that completion happened.
     */
    val completion = MutableLiveEvent<Void>()
    val isLoading = BooleanLiveData<Boolean>()
}
