/*
 * Gson wrapper holding the balance payload under the ResponseData key.
 */
package com.ralronex.lavevent.data.models

import com.google.gson.annotations.SerializedName

data class BalanceData(
    @SerializedName("ResponseData")
    val responseData: ResponseBalanceData)
