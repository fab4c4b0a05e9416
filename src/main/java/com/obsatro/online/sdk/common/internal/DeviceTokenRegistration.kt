/*
 * Sends the token saved under the "fcm_token" preference, with this user's id and an "Android" OS
 * type, to the API's device-token update.
 */
package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.DeviceTokenRequest

suspend fun ProfileRepository.registerDeviceToken(): Any? {
        // A missing or null preference yields an empty token.
        val token =  dependencies.prefs.prefsHelper.getString("fcm_token", "") ?: ""
        return dependencies.api.updateDeviceToken(
            DeviceTokenRequest(
                userId(),
                token = token,
                mobileOSType = "Android"
            )
        )
}
