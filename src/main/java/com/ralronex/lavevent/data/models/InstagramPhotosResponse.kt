/*
 * Gson fills a page of media items plus a paging object; both stay null if absent.
 */
package com.ralronex.lavevent.data.models

import com.google.gson.annotations.SerializedName

class InstagramPhotosResponse {

    @SerializedName("data")
    var data: List<InstagramImage>? = null
        private set


    @SerializedName("paging")
    var paging: InstagramPaging? = null
        private set


    /**
     * Holds the next-page link, which stays null when the JSON has no next key.
     */
    class InstagramPaging{

        @SerializedName("next")
        var next: String? = null
            private set
    }



}
