package com.ralronex.lavevent.data.models

import com.obsatro.online.sdk.common.internal.ip1

/**
 * Plain class with nullable vars, so fields can be set one at a time after construction.
 */
class FlagActivityRequest {
    @ip1("reason_Code")
    var reasonCode: String? = null

    @ip1("description")
    var description: String? = null

    @ip1("activity_Seq_GUID")
    var activitySeqId: String? = null

    @ip1("user_Seq_GUID")
    var userSeqId: String? = null
}
