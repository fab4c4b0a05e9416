package com.obsatro.online.sdk.common.internal

typealias re0 = GalleryPhotosFragment
