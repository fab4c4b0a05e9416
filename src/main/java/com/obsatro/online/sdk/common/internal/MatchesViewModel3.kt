package com.obsatro.online.sdk.common.internal

import androidx.lifecycle.viewModelScope
import com.ralronex.lavevent.data.models.matches.MatchesResponseData

class MatchesViewModel3(val matchesRepository: MatchesRepository) : ScopedViewModel() {

    /**
     * Both streams carry MatchesResponseData. latestMatches stays null until assigned.
     */
    val matchesState = MutableLiveEvent<MatchesResponseData>()
    val matchesEvent = MutableLiveEvent<MatchesResponseData>()

    var latestMatches: MatchesResponseData? = null

    // The names the start-chat screen uses: the match it shows, the scope its work runs in, and
    // the chat-started, progress and open-chat streams.
    var j by this::latestMatches
    val d_3 get() = viewModelScope
    val h get() = matchesState
    val e get() = loading
    val i get() = matchesEvent
}
