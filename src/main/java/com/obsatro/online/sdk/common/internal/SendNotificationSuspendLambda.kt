package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.chat.SendNotificationRequest

/**
 * Suspend function object that sends the request through the repository's API.
 */
class SendNotificationSuspendLambda(
    private val repository: ChatRepository,
    private val request: SendNotificationRequest
) : suspend () -> BaseResponse<Unit> {
    /**
     * The response is returned unchanged; exceptions propagate to the caller.
     */
    override suspend fun invoke(): BaseResponse<Unit> = repository.dataSource.api.sendNotification(request)
}
