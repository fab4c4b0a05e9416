package com.obsatro.online.sdk.common.internal

typealias ob1 = ImageUploadViewModel
