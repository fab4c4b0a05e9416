/*
 * Gson model mapping the faq JSON array to a list of FAQDTO entries.
 */
package com.ralronex.lavevent.data.models

import com.google.gson.annotations.SerializedName

data class FAQResponse(
    @SerializedName("faq")
    val faqList: List<FAQDTO>)
