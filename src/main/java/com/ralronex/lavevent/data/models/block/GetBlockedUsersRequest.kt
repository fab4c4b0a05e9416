/*
 * Immutable request body carrying one non-null user_Seq_GUID value.
 */
package com.ralronex.lavevent.data.models.block

import com.google.gson.annotations.SerializedName

data class GetBlockedUsersRequest(
    @SerializedName("user_Seq_GUID") val userSeqID: String
)
