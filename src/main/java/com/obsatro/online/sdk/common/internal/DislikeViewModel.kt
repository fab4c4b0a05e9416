package com.obsatro.online.sdk.common.internal

import kotlinx.coroutines.launch

class DislikeViewModel(
    val matchesRepository: MatchesRepository,
    val xmppLive: XmppManager,
) : ScopedViewModel() {

    /**
     * Carries the dislike outcome. The dialog dismisses only on Success.
     */
    val dislikeLiveData = MutableLiveEvent<ViewState>()

    /** Unlikes the match of [activitySeqId] (Activity/Matching with "C"). */
    fun removeActivity(hostId: String, seekerId: String, activitySeqId: String) {
        scope.launch { joinActivityCoroutine(hostId, seekerId, activitySeqId) }
    }

    /** A match that no activity of the list carries: the same call with no activity id. */
    fun removePersonalActivity(hostId: String, seekerId: String) = removeActivity(hostId, seekerId, "")
}
