package com.ralronex.lavevent.data.models.activity

import com.obsatro.online.sdk.common.internal.ip1

/**
 * Both ids default to null, and nothing here requires either one to be set.
 */
class CancelActivityRequest {
    @ip1("user_Seq_GUID")
    var userSeqId : String? = null

    @ip1("activity_Seq_GUID")
    var activitySeqId : String? = null
}
