package com.ralronex.lavevent.data.models.filter

import com.obsatro.online.sdk.common.internal.ip1

class ActivityFilterRequest {
    @ip1("longitude")
    var longitude: String? = null

    @ip1("latitude")
    var latitude: String? = null

    @ip1("user_Seq_GUID")
    var userSeqId: String? = null

    /**
     * This is the only non-null field and defaults to false. The others default to null.
     */
    @ip1("SkipUpdateFilter")
    var skipUpdateFilter: Boolean = false

}
