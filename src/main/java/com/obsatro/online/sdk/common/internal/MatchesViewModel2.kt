package com.obsatro.online.sdk.common.internal

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ralronex.lavevent.data.models.activity.MatchRequest
import com.ralronex.lavevent.data.models.matches.HideChatRequest
import com.ralronex.lavevent.data.models.matches.MatchesResponseData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The matches tab: the signed-in user's matches a page at a time, hiding or showing a chat again,
 * and opening the room of a match whose host has not opened it yet.
 */
class MatchesViewModel2(
    val matchesRepository: MatchesRepository,
    val chatRepository: ChatRepository,
) : ScopedViewModel() {
    /** Each loaded page, to be appended to what the list shows. */
    val matchesLiveData = MutableLiveData<List<MatchesResponseData>>()

    /** A match whose chat room is ready to open. */
    val navigationEvents = MutableLiveEvent<MatchesResponseData>()

    /** A chat was hidden or shown again, so the list starts over. */
    val refreshEvents = MutableLiveEvent<Boolean>()

    fun loadMatches(skip: Int) {
        viewModelScope.launch {
            loading.value = true
            when (val result = matchesRepository.getMatchingList(skip, PAGE_SIZE)) {
                is ApiResult.Success -> {
                    val userId = matchesRepository.currentUserSeqId()
                    val matches = result.response.data?.matchList.orEmpty()
                    val unreadRooms = withContext(Dispatchers.IO) { chatRepository.chatUnreadDao.getUnreadRooms() }
                    // A chat is unread while the server has not marked the last message read for
                    // this user's side of the match, or while a push marked its room unread here.
                    matches.forEach {
                        it.isReadChat = (if (it.host?.userSeqId == userId) it.lastMessageReadHost else it.lastMessageReadSeeker) != false &&
                            it.ejabberdRoomId !in unreadRooms
                    }
                    matchesLiveData.value = matches
                }
                is ApiResult.Error -> messages.value = result.exception.message
            }
            loading.value = false
        }
    }

    /** Flips the hidden mark of the match's chat room. */
    fun hideMatch(match: MatchesResponseData) {
        viewModelScope.launch {
            val request = HideChatRequest(
                match.host?.userSeqId.orEmpty(),
                match.seeker?.userSeqId.orEmpty(),
                match.activity?.activitySeqId.orEmpty(),
                match.isHidden != true,
            )
            when (val result = matchesRepository.hideChat(request)) {
                is ApiResult.Success -> refreshEvents.value = true
                is ApiResult.Error -> messages.value = result.exception.message
            }
        }
    }

    /** Opens the chat room of the match (Activity/StartChat), then hands the match on to open. */
    fun loadMatchDetail(match: MatchesResponseData) {
        viewModelScope.launch {
            loading.value = true
            val request = MatchRequest().apply {
                hostUserSeqID = match.host?.userSeqId.orEmpty()
                seekerUserSeqID = match.seeker?.userSeqId.orEmpty()
                activitySeqID = match.activity?.activitySeqId.orEmpty()
            }
            when (val result = matchesRepository.startChat(request)) {
                is ApiResult.Success -> {
                    val room = result.response.data.responseData
                    match.ejabberdRoomId = room.roomId
                    match.ejabberdRoomPassword = room.roomPassword
                    navigationEvents.value = match
                }
                is ApiResult.Error -> messages.value = result.exception.message
            }
            loading.value = false
        }
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}
