/*
 * One user image as read by Gson: URL, name, and a position taken from the "ImageIndex" key into
 * order.
 */
package com.ralronex.lavevent.data.models.user

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Image(
    @SerializedName("ImagesUrl")
    val imagesUrl: String? = null,
    @SerializedName("ImageName")
    val imageName: String? = null,
    @SerializedName("ImageIndex")
    val order: Int = 0
) : Serializable
