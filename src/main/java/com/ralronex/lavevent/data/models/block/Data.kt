package com.ralronex.lavevent.data.models.block

import com.obsatro.online.sdk.common.internal.ip1

class Data {
    /**
     * Typed Any?, so callers must interpret the response content themselves.
     */
    @ip1("ResponseData")
    var listUsers: Any? = null
}
