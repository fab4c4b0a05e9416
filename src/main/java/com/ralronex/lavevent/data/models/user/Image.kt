package com.ralronex.lavevent.data.models.user

import com.obsatro.online.sdk.common.internal.ip1

import java.io.Serializable

data class Image(
    @ip1("ImagesUrl")
    val imagesUrl: String? = null,
    @ip1("ImageName")
    val imageName: String? = null,
    @ip1("ImageIndex")
    val order: Int = 0
) : Serializable
