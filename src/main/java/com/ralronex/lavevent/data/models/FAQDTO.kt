/*
 * Immutable pair of a title and its contents text, as listed by FAQResponse.
 */
package com.ralronex.lavevent.data.models

data class FAQDTO(val title: String, val contents: String)
