/*
 * Middle wrapper: UserResponse's "Data" field holds it, and it holds ResponseData.
 */
package com.ralronex.lavevent.data.models.user

import com.google.gson.annotations.SerializedName

class Data {
    @SerializedName("ResponseData")
    var responseData: ResponseData? = null
}
