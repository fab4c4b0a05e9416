/*
 * Gson body pairing a user's sequence GUID with image URLs and their new indexes; the URL list may
 * be null.
 */
package com.ralronex.lavevent.data.models.user

import com.google.gson.annotations.SerializedName

data class SetProfileImageIndexRequest(
    @SerializedName("User_Seq_GUID") val userSeqGUID: String,
    @SerializedName("UserImage_URL") val imagesUrl: List<String>?,
    @SerializedName("ImageIndex") val imagesIndex: List<Int>
)
