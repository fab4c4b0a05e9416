/*
 * One media item read by Gson; fields stay null when absent, and private setters keep them
 * read-only.
 */
package com.ralronex.lavevent.data.models

import com.google.gson.annotations.SerializedName

class InstagramImage {

    @SerializedName("id")
    var id: String? = null
        private set

    @SerializedName("media_type")
    var mediaType: String? = null
        private set

    @SerializedName("media_url")
    var mediaUrl: String? = null
        private set


    /**
     * Kept as a raw string; no date parsing happens here.
     */
    @SerializedName("timestamp")
    var timestamp: String? = null
        private set

}
