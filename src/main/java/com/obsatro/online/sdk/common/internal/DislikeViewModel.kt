package com.obsatro.online.sdk.common.internal

import kotlinx.coroutines.launch

class DislikeViewModel(
    val matchesRepository: MatchesRepository,
    private val xmppLive: XmppManager,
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

    /** After the back end's yes: the dialog's host screen updates (ViewStateObserver). */
    suspend fun joinMatchRoomSuspend(activitySeqId: String) {
        dislikeLiveData.postValue(ViewState.Loading)
    }
}
