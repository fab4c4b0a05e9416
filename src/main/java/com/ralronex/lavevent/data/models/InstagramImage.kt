package com.ralronex.lavevent.data.models

import com.obsatro.online.sdk.common.internal.ip1

/**
 * Every field is nullable with a private setter, so callers must null-check each value.
 */
class InstagramImage {

    @ip1("id")
    var id: String? = null
        private set

    @ip1("media_type")
    var mediaType: String? = null
        private set

    @ip1("media_url")
    var mediaUrl: String? = null
        private set


    @ip1("timestamp")
    var timestamp: String? = null
        private set

}
