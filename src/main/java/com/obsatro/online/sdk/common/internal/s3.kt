package com.obsatro.online.sdk.common.internal

typealias s3 = AddPhotoAdapter
