package com.obsatro.online.sdk.common.internal

typealias qe0 = GalleryAdapter
