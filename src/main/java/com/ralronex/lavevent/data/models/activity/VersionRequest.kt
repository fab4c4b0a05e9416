/*
 * Immutable Gson body that sends a version string together with a platform string.
 */
package com.ralronex.lavevent.data.models.activity

import com.google.gson.annotations.SerializedName

data class VersionRequest (
    @SerializedName("version")
    val version: String,

    @SerializedName("platform")
    val platform: String,
)
