/*
 * Sends a device-token request made of the device id, the stored "fcm_token" preference (an empty
 * string when it is null) and the platform "Android".
 */
package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.DeviceTokenRequest

class FcmTokenSendLambda(private val source: ProfileRepository) {
    suspend operator fun invoke(): Any? = source.session.api.sendDeviceToken(DeviceTokenRequest(source.deviceId(), source.session.storage.prefs.getString("fcm_token", "") ?: "", "Android"))
}
