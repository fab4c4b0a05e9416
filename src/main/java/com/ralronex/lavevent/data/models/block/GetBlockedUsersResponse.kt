/*
 * Reply for the blocked-users query; data is nullable, so the list is reached through data?.users.
 */
package com.ralronex.lavevent.data.models.block

import com.google.gson.annotations.SerializedName

data class GetBlockedUsersResponse(
    @SerializedName("Message") val message: String,
    @SerializedName("StatusCode") val statusCode: Int,
    @SerializedName("Data") val data: BlockedUsersData?
)
