/*
 * Wraps a single updateNotificationSettings call as a suspend function that takes a coroutine
 * scope, so it can run as a coroutine body.
 */
package com.obsatro.online.sdk.common.internal

import kotlinx.coroutines.CoroutineScope

/** Saves the settings screen's three notification switches to the profile. */
class eq1(
    private val viewModel: NotificationSettingsViewModel,
    private val myActivity: Boolean,
    private val acceptRequest: Boolean,
    private val messageNotification: Boolean,
    private val completion: Any?
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope and completion are ignored, and the three switch values pass through in
     * constructor order.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        viewModel.updateNotificationSettings(myActivity, acceptRequest, messageNotification)
}
