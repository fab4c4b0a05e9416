/*
 * A suspend function object that, when invoked, sends the stored notification request through the
 * chat repository's API and returns the resulting UserResponse.
 */
package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.chat.SendNotificationRequest
import com.ralronex.lavevent.data.models.user.UserResponse

class SendNotificationSuspendLambda(
    private val repository: ChatRepository,
    private val request: SendNotificationRequest
) : suspend () -> UserResponse {
    override suspend fun invoke(): UserResponse = repository.dependencies.api.sendMessageNotifications(request)
}
