/*
 * Gson request body carrying a user's sequence ID with the old and new password for a password
 * change.
 */
package com.ralronex.lavevent.data.models.user

import com.google.gson.annotations.SerializedName

class ChangePassRequest {
    @SerializedName("user_Seq_GUID")
    var userSeqID: String? = null

    @SerializedName("oldPassword")
    var oldPassword: String? = null

    @SerializedName("newPassword")
    var newPassword: String? = null
}
