/*
 * Gson request body naming a user, the user to block and a reason; all three fields are nullable.
 */
package com.ralronex.lavevent.data.models.block

import com.google.gson.annotations.SerializedName

class BlockUserRequest {
    @SerializedName("user_Seq_GUID")
    var userSeqID: String? = null

    @SerializedName("block_User_GUID")
    var blockUserID: String? = null

    @SerializedName("reason")
    var reason: String? = null
}
