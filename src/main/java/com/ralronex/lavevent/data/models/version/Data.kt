package com.ralronex.lavevent.data.models.version

import com.google.gson.annotations.SerializedName

/**
 * versionNumber is read from the ResponseData key and is null when that key is absent.
 */
data class Data(

    @SerializedName("ResponseData") val versionNumber: Int?
)
