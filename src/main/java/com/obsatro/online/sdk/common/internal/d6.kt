package com.obsatro.online.sdk.common.internal

import okhttp3.MultipartBody
import okhttp3.RequestBody

typealias d6 = ActivityApi

/** Account/IdVerify, as EditProfileActivity sends the ID picture. */
fun d6.e(userId: RequestBody, file: MultipartBody.Part) = verifyId(userId, file)
