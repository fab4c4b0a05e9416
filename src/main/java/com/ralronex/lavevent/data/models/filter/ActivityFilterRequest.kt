/*
 * Gson request body with string coordinates, a user id and a SkipUpdateFilter flag.
 */
package com.ralronex.lavevent.data.models.filter

import com.google.gson.annotations.SerializedName

class ActivityFilterRequest {
    @SerializedName("longitude")
    var longitude: String? = null

    @SerializedName("latitude")
    var latitude: String? = null

    @SerializedName("user_Seq_GUID")
    var userSeqId: String? = null

    /**
     * A non-null Boolean that defaults to false, unlike the nullable fields above.
     */
    @SerializedName("SkipUpdateFilter")
    var skipUpdateFilter: Boolean = false

}
