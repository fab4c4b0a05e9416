/*
 * Mutable Gson request body for flagging a profile, carrying an integer flagger ID where
 * FlagActivityRequest carries a reason code.
 */
package com.ralronex.lavevent.data.models

import com.google.gson.annotations.SerializedName

class FlagProfileRequest {
    /**
     * Int rather than String, so it is sent as a JSON number once set.
     */
    @SerializedName("flag_By_Whom_ID")
    var flagByWhomId: Int? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("activity_Seq_GUID")
    var activitySeqId: String? = null

    @SerializedName("user_Seq_GUID")
    var userSeqId: String? = null
}
