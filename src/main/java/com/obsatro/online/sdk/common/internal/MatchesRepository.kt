package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.activity.MatchRequest

/**
 * The match calls on the back end: the signed-in user's matches page by page, one match by its
 * activity and starting the chat room of a match (HideChatCoroutine hides a chat).
 */
class MatchesRepository(dependencies: Dependencies) : ApiSession(dependencies) {
    val apiService get() = dependencies.api

    fun currentUserSeqId() = userId()

    /** Whether the settings ask for hidden chats too. */
    fun showAllChats() = dependencies.prefs.prefsHelper.preferences.getBoolean("isShowAllChats", false)

    suspend fun getMatchingList(skip: Int, limit: Int) =
        execute { apiService.getUserMatchingList(userId(), skip, limit, showAllChats()) }

    suspend fun getMatchActivity(activitySeqId: String) = getMatchById(activitySeqId)

    suspend fun startChat(request: MatchRequest) = execute { apiService.startChat(request) }
}
