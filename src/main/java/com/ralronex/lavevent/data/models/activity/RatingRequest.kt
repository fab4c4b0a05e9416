package com.ralronex.lavevent.data.models.activity

import com.obsatro.online.sdk.common.internal.ip1

class RatingRequest {
    @ip1("host_User_Seq_GUID")
    var hostUserSeqID: String? = null

    @ip1("activity_Seq_GUID")
    var activitySeqID: String? = null

    @ip1("user_Seq_GUID")
    var userSeqID: String? = null

    /**
     * A nullable Int, so an unset rating stays null rather than becoming zero.
     */
    @ip1("rating")
    var rating: Int? = null
}
