package com.ralronex.lavevent.data.models.user

import com.obsatro.online.sdk.common.internal.ip1

class Data {
    /**
     * Nullable, so callers must check it before reading ResponseData.
     */
    @ip1("ResponseData")
    var responseData: ResponseData? = null
}
