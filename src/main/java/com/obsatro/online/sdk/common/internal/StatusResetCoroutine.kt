/*
 * Clears the view model's xmppEvent after a five-second suspend.
 */
package com.obsatro.online.sdk.common.internal

import kotlinx.coroutines.delay

suspend fun StatusViewModel.resetStatus() {
    delay(5_000)
    xmppEvent.value = null
}
