/*
 * Serializable creator summary: a name and a mutable list of Image objects, both nullable.
 */
package com.ralronex.lavevent.data.models.filter

import com.ralronex.lavevent.data.models.user.Image
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CreatedBy : Serializable {
    @SerializedName("Name")
    var name: String? = null

    @SerializedName("Images")
    var images: ArrayList<Image>? = null

}
