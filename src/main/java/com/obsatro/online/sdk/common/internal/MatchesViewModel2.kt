package com.obsatro.online.sdk.common.internal

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ralronex.lavevent.data.models.activity.MatchRequest
import com.ralronex.lavevent.data.models.matches.MatchesResponseData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The matches tab: the signed-in user's matches a page at a time, hiding or showing a chat again,
 * and opening the room of a match whose host has not opened it yet.
 */
class MatchesViewModel2(
    val repository: MatchesRepository,
    val chatRepository: ChatRepository,
) : ScopedViewModel() {
    /** Each loaded page with its number (1 for the first), or why it failed. */
    val matchesLiveData = MutableLiveData<ApiResult<Pair<Int, List<MatchesResponseData>>>>()

    /** Every match listed since the first page, for the unread mark on the tab. */
    val chatRoomsFlow = MutableLiveData<ApiResult<List<MatchesResponseData>>>()

    /** The messages stored here, whose latest times the rows show. */
    val latestMessageFlow = MutableLiveData<ApiResult<List<MessageEntity>>>()

    /** While a page loads. */
    val loadingLiveData = MutableLiveData<Boolean>()

    /** A match whose chat room is ready to open. */
    val navigationEvents = MutableLiveEvent<MatchesResponseData>()

    /** A chat was hidden or shown again, so the list starts over. */
    val refreshEvents = MutableLiveEvent<Boolean>()

    private val rooms = ArrayList<MatchesResponseData>()

    fun loadMatches(skip: Int) {
        viewModelScope.launch {
            loadingLiveData.value = true
            when (val result = repository.getMatchingList(skip, PAGE_SIZE)) {
                is ApiResult.Success -> {
                    val userId = repository.currentUserSeqId()
                    val matches = result.response.data?.matchList.orEmpty()
                    val unreadRooms = withContext(Dispatchers.IO) { chatRepository.chatUnreadDao.getUnreadRooms() }
                    // A chat is unread while the server has not marked the last message read for
                    // this user's side of the match, or while a push marked its room unread here.
                    matches.forEach {
                        it.isReadChat = (if (it.host?.userSeqId == userId) it.lastMessageReadHost else it.lastMessageReadSeeker) != false &&
                            it.ejabberdRoomId !in unreadRooms
                    }
                    if (skip == 0) rooms.clear()
                    rooms.addAll(matches)
                    chatRoomsFlow.value = ApiResult.Success(rooms.toList())
                    matchesLiveData.value = ApiResult.Success(Pair(skip / PAGE_SIZE + 1, matches))
                }
                is ApiResult.Error -> {
                    messages.value = result.exception.message
                    matchesLiveData.value = result
                }
            }
            loadingLiveData.value = false
        }
    }

    fun latestMessages() {
        viewModelScope.launch {
            latestMessageFlow.value = ApiResult.Success(withContext(Dispatchers.IO) { chatRepository.chatDao.getMessages() })
        }
    }

    /** Hides the match's chat, or shows it again when [hidden] says that it is hidden now. */
    fun hideMatch(seekerId: String?, activityId: String, hidden: Boolean) {
        viewModelScope.launch {
            val hide = HideChatCoroutine(this@MatchesViewModel2, repository.currentUserSeqId(), seekerId.orEmpty(), activityId, !hidden)
            when (val result = repository.execute { hide.hideChat() }) {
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
            when (val result = repository.startChat(request)) {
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
