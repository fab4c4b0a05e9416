package com.ralronex.lavevent.data.models.user_image

import com.google.gson.annotations.SerializedName
import com.ralronex.lavevent.data.models.user.Image
import java.io.Serializable

/**
 * Holds the payload of UserImageResponse. Gson leaves listImages null when ResponseData is absent.
 */
class ImageData : Serializable {
    @SerializedName("ResponseData")
    var listImages: ArrayList<Image>? = null
    }
