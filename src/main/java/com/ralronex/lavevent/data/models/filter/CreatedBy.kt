package com.ralronex.lavevent.data.models.filter

import com.ralronex.lavevent.data.models.user.Image
import com.obsatro.online.sdk.common.internal.ip1
import java.io.Serializable

class CreatedBy : Serializable {
    @ip1("Name")
    var name: String? = null

    /**
     * This is a concrete ArrayList and may be null.
     */
    @ip1("Images")
    var images: ArrayList<Image>? = null

}
