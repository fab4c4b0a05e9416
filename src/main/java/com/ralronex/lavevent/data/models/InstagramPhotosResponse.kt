package com.ralronex.lavevent.data.models

import com.obsatro.online.sdk.common.internal.ip1

class InstagramPhotosResponse {

    @ip1("data")
    var data: List<InstagramImage>? = null
        private set


    /**
     * Both paging and its next link are nullable, so each level needs its own check.
     */
    @ip1("paging")
    var paging: InstagramPaging? = null
        private set


    class InstagramPaging{

        @ip1("next")
        var next: String? = null
            private set
    }



}
