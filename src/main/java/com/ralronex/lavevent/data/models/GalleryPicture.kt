package com.ralronex.lavevent.data.models

/** A picture of the device's gallery as the photo pickers list it: where it is, and whether it is ticked. */
class GalleryPicture {
    var imageUri: String? = null
    var isChecked = false
}
