package com.obsatro.online.sdk.common.internal

import android.content.Context
import android.os.Bundle

class RequestDialog(context: Context,request: ChatApi.ChatRequest): ServiceClient(context,65536, 65537, 20121101, request.applicationId,
    request.nonce){
    /**
     * Only values passed to the superclass constructor make up the request.
     */
    override fun populateRequestBundle(data: Bundle) {
        // Nothing is added to the request data.
    }

}
