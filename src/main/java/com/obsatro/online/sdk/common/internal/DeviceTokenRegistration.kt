package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.DeviceTokenRequest

suspend fun ProfileRepository.registerDeviceToken(): Any? {
        // A missing or null stored token is sent as an empty string, never null.
        val token =  services.prefsHolder.preferences.getString("fcm_token", "") ?: ""
        return services.api.sendDeviceToken(
            DeviceTokenRequest(
                deviceId(),
                fcmToken = token,
                platform = "Android"
            )
        )
}
