/*
 * Polls every millisecond until the chat view model's XMPP state is Authenticated, then sends its
 * pending messages. Until then it loops until it is cancelled.
 */
package com.obsatro.online.sdk.common.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class WaitForReadyLambda(
  val owner: ChatViewModel
) : suspend (CoroutineScope) -> Unit
{

    public override suspend operator fun invoke(scope: CoroutineScope)
    {
        while(owner.xmppLive.value != XmppManager.ConnectionState.Authenticated)
        {
            delay(1)
        }
        owner.sendPendingMessages()
    }
}
