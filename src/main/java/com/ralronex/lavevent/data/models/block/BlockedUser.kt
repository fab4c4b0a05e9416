/*
 * One blocked-users list entry: the identifier and name are non-null, while Images may be null.
 */
package com.ralronex.lavevent.data.models.block

import com.ralronex.lavevent.data.models.user.Image
import com.google.gson.annotations.SerializedName

data class BlockedUser(
    @SerializedName("User_Seq_GUID") val userSeqGUID: String,
    @SerializedName("Name") val name: String,
    @SerializedName("Images") val images: List<Image>?
)
