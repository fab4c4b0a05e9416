/*
 * Wraps the list of blocked users found under the ResponseData JSON key.
 */
package com.ralronex.lavevent.data.models.block

import com.google.gson.annotations.SerializedName

data class BlockedUsersData(
    @SerializedName("ResponseData") val users: List<BlockedUser>
)
