package com.ralronex.lavevent.data.models.activity

import com.obsatro.online.sdk.common.internal.ip1

/**
 * Every field is nullable and starts null, so callers set only what a given request needs.
 */
class MatchRequest {
    @ip1("description")
    var description: String? = null

    @ip1("host_User_Seq_GUID")
    var hostUserSeqID: String? = null

    @ip1("activity_Seq_GUID")
    var activitySeqID: String? = null

    @ip1("seeker_User_Seq_GUID")
    var seekerUserSeqID: String? = null

    @ip1("statusCode")
    var statusCode: String? = null
}
