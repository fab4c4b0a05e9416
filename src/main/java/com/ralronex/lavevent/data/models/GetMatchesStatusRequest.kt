/*
 * Pairs a host and a seeker user GUID, which Gson serializes under their underscore-separated JSON
 * keys.
 */
package com.ralronex.lavevent.data.models

import com.google.gson.annotations.SerializedName

data class GetMatchesStatusRequest (
    @SerializedName("Host_User_Seq_GUID")
    val hostGUID: String,
    @SerializedName("Seeker_User_Seq_GUID")
    val seekerGUID: String
)
