package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.matches.MatchesResponseData
import java.util.Locale
import kotlinx.coroutines.CoroutineScope

class SendFirstMessageJob(
    @JvmField val viewModel: StatusViewModel,
    @JvmField val matchData: MatchesResponseData
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Stores the match's first message locally, marked as sent.
        viewModel.chatRepository.insertMessage(
            MessageEntity(
                messageId = 0,
                destinationJid = "0",
                roomId = matchData.ejabberdRoomId.orEmpty().uppercase(Locale.getDefault()),
                roomPassword = matchData.ejabberdRoomPassword,
                sourceUserId = matchData.seeker?.userSeqId.orEmpty(),
                messageBody = matchData.message,
                messageDate = DateUtils.parseUtcDate(matchData.firstMessageDateTime),
                deliveryStatus = "sent"
            )
        )
    }
}
