package com.ralronex.lavevent.data.models.matches

import com.ralronex.lavevent.data.models.user.Image
import com.obsatro.online.sdk.common.internal.ip1

import java.io.Serializable

/**
 * Stays Serializable since MatchesResponseData holds two of these. Only name takes part in that
 * class's equals.
 */
class HostSeekerData : Serializable {
    @ip1("User_Seq_GUID")
    var userSeqId: String? = null
        private set

    @ip1("Name")
    var name: String? = null
        private set

    @ip1("Images")
    var images: List<Image>? = null
        private set

    @ip1("Age")
    var age:Int? = null
        private set
}
