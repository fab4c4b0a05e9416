package com.ralronex.lavevent.data.models.chat

import com.obsatro.online.sdk.common.internal.ip1

class UpdateRoomRequest {
    @ip1("user_Seq_GUID")
    var userSeqID: String? = null

    @ip1("ejabberd_Room_Guid")
    var ejaberdRoomGuid: String? = null

    @ip1("last_Date_Time")
    var lastDateTime: String? = null

    /**
     * This is a nullable Boolean, so null stays separate from false.
     */
    @ip1("isRead")
    var isRead: Boolean? = null
}
