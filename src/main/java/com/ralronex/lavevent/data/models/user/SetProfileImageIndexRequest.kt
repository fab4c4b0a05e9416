package com.ralronex.lavevent.data.models.user

import com.obsatro.online.sdk.common.internal.ip1

data class SetProfileImageIndexRequest(
    @ip1("User_Seq_GUID") val userSeqGUID: String,
    @ip1("UserImage_URL") val imagesUrl: List<String>?,
    @ip1("ImageIndex") val imagesIndex: List<Int>
)
