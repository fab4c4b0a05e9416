/*
 * Paging request for one user GUID, where PageSize defaults to 10 and SkipPages must be given.
 */
package com.ralronex.lavevent.data.models

import com.google.gson.annotations.SerializedName

data class GetHistoryRequest(
    @SerializedName("User_Seq_GUID")
    val userGUID: String,
    @SerializedName("PageSize")
    val page: Int = 10,
    @SerializedName("SkipPages")
    val skip: Int
)
