package com.ralronex.lavevent.data.models

import com.obsatro.online.sdk.common.internal.ip1

/**
 * flagByWhomId is an Int, while the other ids here are strings.
 */
class FlagProfileRequest {
    @ip1("flag_By_Whom_ID")
    var flagByWhomId: Int? = null

    @ip1("description")
    var description: String? = null

    @ip1("activity_Seq_GUID")
    var activitySeqId: String? = null

    @ip1("user_Seq_GUID")
    var userSeqId: String? = null
}
