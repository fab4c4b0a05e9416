package com.obsatro.online.sdk.common.internal

class DislikeViewModel(
    private val matchesRepository: MatchesRepository,
    private val xmppLive: XmppManager,
) : ScopedViewModel() {

    /**
     * Carries the dislike outcome. The dialog dismisses only on Success.
     */
    val dislikeLiveData = MutableLiveEvent<ViewState<String>>()
}
