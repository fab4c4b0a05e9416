/*
 * Models nested photo JSON in which each data item lists images, each with a nullable source
 * string.
 */
package com.ralronex.lavevent.data.models

class FacebookPhotoResponse {
    /**
     * The setter is private, so outside code can read this but never assign it.
     */
    var data: List<FacebookResponse>? = null
        private set

    class FacebookResponse {
        var images: List<ImageData>? = null
            private set

        class ImageData {
            var source: String? = null
                private set
        }
    }

}
