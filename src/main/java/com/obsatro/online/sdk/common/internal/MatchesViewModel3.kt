package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.matches.MatchesResponseData

class MatchesViewModel3(val matchesRepository: MatchesRepository) : ScopedViewModel() {

    /**
     * Both streams carry MatchesResponseData. latestMatches stays null until assigned.
     */
    val matchesState = MutableLiveEvent<MatchesResponseData>()
    val matchesEvent = MutableLiveEvent<MatchesResponseData>()

    var latestMatches: MatchesResponseData? = null
}
