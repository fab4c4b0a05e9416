package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.user.Image

typealias s3 = AddPhotoAdapter

// The names EditProfileActivity calls it by: q removes a photo, r the photos, s sets them.
fun s3.q(imageName: String) = removeImage(imageName)
fun s3.r() = getUploadImages()
fun s3.s(uploadImages: ArrayList<Image>) = setUploadImages(uploadImages)
