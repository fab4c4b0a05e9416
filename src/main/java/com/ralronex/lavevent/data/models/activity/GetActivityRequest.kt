package com.ralronex.lavevent.data.models.activity

import com.obsatro.online.sdk.common.internal.ip1

/**
 * Carries the activity, matching and user ids. Each is nullable and unset by default.
 */
class GetActivityRequest {
    @ip1("activity_Seq_GUID")
    var activitySeqId : String? = null
    @ip1("userMatching_GUID")
    var userMatchingId : String? = null
    @ip1("user_Seq_GUID")
    var userSeqId : String? = null
}
