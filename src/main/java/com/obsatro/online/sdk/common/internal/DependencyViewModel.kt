package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.DeviceTokenRequest

/**
 * The sign-in calls on the back end, through ApiSession with the given holder.
 */
class DependencyViewModel(dependencies: Dependencies) : ApiSession(dependencies) {

    /** Tells the back end that [userId] no longer has this device (an empty token). */
    suspend fun updateDeviceToken(userId: String) =
        execute { dependencies.api.updateDeviceToken(DeviceTokenRequest(userId, "", "Android")) }
}
