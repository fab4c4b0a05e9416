package com.ralronex.lavevent.data.models

import com.obsatro.online.sdk.common.internal.ip1

class IgRefreshTokenData {


    /**
     * The setter is private, so callers can read the token but never replace it.
     */
    @ip1("access_token")
    var accessToken: String? = null
        private set

}
