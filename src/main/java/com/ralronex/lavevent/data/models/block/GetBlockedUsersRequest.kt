package com.ralronex.lavevent.data.models.block

import com.obsatro.online.sdk.common.internal.ip1

/**
 * The GUID is required here, unlike the nullable var fields of BlockUserRequest.
 */
data class GetBlockedUsersRequest(
    @ip1("user_Seq_GUID") val userSeqID: String
)
