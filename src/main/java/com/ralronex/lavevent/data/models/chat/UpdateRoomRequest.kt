/*
 * Gson request body for updating a room; all four fields are nullable and start null.
 */
package com.ralronex.lavevent.data.models.chat

import com.google.gson.annotations.SerializedName

class UpdateRoomRequest {
    @SerializedName("user_Seq_GUID")
    var userSeqID: String? = null

    @SerializedName("ejabberd_Room_Guid")
    var ejaberdRoomGuid: String? = null

    @SerializedName("last_Date_Time")
    var lastDateTime: String? = null

    /**
     * A nullable Boolean, so an unset value stays distinct from false.
     */
    @SerializedName("isRead")
    var isRead: Boolean? = null
}
