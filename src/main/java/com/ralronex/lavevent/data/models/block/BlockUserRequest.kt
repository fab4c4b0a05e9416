package com.ralronex.lavevent.data.models.block

import com.obsatro.online.sdk.common.internal.ip1

class BlockUserRequest {
    @ip1("user_Seq_GUID")
    var userSeqID: String? = null

    /**
     * This key is block_User_GUID, with no Seq, unlike the other GUID keys.
     */
    @ip1("block_User_GUID")
    var blockUserID: String? = null

    @ip1("reason")
    var reason: String? = null
}
