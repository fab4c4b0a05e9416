/*
 * Gson sets accessToken from access_token by reflection; the private setter blocks outside writes.
 */
package com.ralronex.lavevent.data.models

import com.google.gson.annotations.SerializedName

class IgRefreshTokenData {


    @SerializedName("access_token")
    var accessToken: String? = null
        private set

}
