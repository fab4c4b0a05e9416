/*
 * Holds the arguments of a hide-chat call. When hideChat runs inside a coroutine, it packs them
 * into one HideChatRequest and sends it through the view model's repository API service, returning
 * the result untyped.
 */
package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.matches.HideChatRequest

class HideChatCoroutine(private val viewModel: MatchesViewModel2,
                        private val matchId: String,
                        private val userId: String,
                        private val chatId: String,
                        private val hidden: Boolean) {
    suspend fun hideChat(): Any? {
        return viewModel.repository.apiService.hideChat(HideChatRequest(matchId, userId, chatId, hidden))
    }


}
