package com.ralronex.lavevent.data.models.activity

import com.obsatro.online.sdk.common.internal.ip1

/**
 * Both values are required, unlike the other requests here, where every field defaults to null.
 */
data class VersionRequest (
    @ip1("version")
    val version: String,

    @ip1("platform")
    val platform: String,
)
