package com.ralronex.lavevent.data.models

import com.obsatro.online.sdk.common.internal.ip1

/**
 * The list itself is non-null; no entries means an empty list.
 */
data class FAQResponse(
    @ip1("faq")
    val faqList: List<FAQDTO>)
