/*
 * Coroutine body that stores a match's first message in the chat repository with status "sent". A
 * missing room, sender or text falls back to an empty string. The room id is upper-cased with the
 * default locale.
 */
package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.matches.MatchesResponseData
import java.util.Locale
import kotlinx.coroutines.CoroutineScope

class SendFirstMessageJob(
    @JvmField val viewModel: StatusViewModel,
    @JvmField val matchData: MatchesResponseData
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The message time comes from parsing firstMessageDateTime as a UTC date.
        viewModel.chatRepository.insertMessage(
            MessageEntity(
                id = 0,
                messageId = "0",
                room = matchData.ejabberdRoomId.orEmpty().uppercase(Locale.getDefault()),
                roomPassword = matchData.ejabberdRoomPassword,
                from = matchData.seeker?.userSeqId.orEmpty(),
                message = matchData.message.orEmpty(),
                time = DateUtils.parseUtcDate(matchData.firstMessageDateTime),
                status = "sent",
                receiverId = null,
                activityId = matchData.activity?.activitySeqId
            )
        )
    }
}
