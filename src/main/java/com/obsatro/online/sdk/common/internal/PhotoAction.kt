package com.obsatro.online.sdk.common.internal

/** What a tap on the photo grid asks for: remove a photo, take one with the camera, or pick one from the gallery. */
enum class PhotoAction { DELETE, CAPTURE, GALLERY }
