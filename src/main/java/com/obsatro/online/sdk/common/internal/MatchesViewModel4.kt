package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.matches.MatchesResponseData

/**
 * Declares observable state only. Neither repository is called inside this class.
 */
class MatchesViewModel4(
    val activityRepository: ActivityRepository,
    val matchesRepository: MatchesRepository,
) : ScopedViewModel() {
    val matchesLiveData = BooleanLiveData<MatchesResponseData>()
    val navigateSignal = MutableLiveEvent<Void>()
    val messageLiveData = MutableLiveEvent<SeekerProfile>()
    val refreshSignal = MutableLiveEvent<Void>()

}
