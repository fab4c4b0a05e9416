/*
 * Host or seeker profile inside a match; Gson writes the fields despite the private setters. It is
 * Serializable because MatchesResponseData holds two of them.
 */
package com.ralronex.lavevent.data.models.matches

import com.ralronex.lavevent.data.models.user.Image
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class HostSeekerData : Serializable {
    @SerializedName("User_Seq_GUID")
    var userSeqId: String? = null
        private set

    @SerializedName("Name")
    var name: String? = null
        private set

    @SerializedName("Images")
    var images: List<Image>? = null
        private set

    /**
     * Age is nullable, so a missing key yields null rather than zero.
     */
    @SerializedName("Age")
    var age:Int? = null
        private set
}
