package com.ralronex.lavevent.data.models.block

import com.ralronex.lavevent.data.models.user.Image
import com.obsatro.online.sdk.common.internal.ip1

data class BlockedUser(
    @ip1("User_Seq_GUID") val userSeqGUID: String,
    @ip1("Name") val name: String,
    @ip1("Images") val images: List<Image>?
)
