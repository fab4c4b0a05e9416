/*
 * Types ResponseData as Any, so Gson yields untyped maps, lists or primitives here.
 */
package com.ralronex.lavevent.data.models.block

import com.google.gson.annotations.SerializedName

class Data {
    @SerializedName("ResponseData")
    var listUsers: Any? = null
}
