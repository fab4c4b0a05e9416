/*
 * Public review holding text and a parsed date; either is null when the source review lacks it.
 */
package com.obsatro.online.sdk.search.poi.details

import androidx.annotation.Keep
import com.obsatro.online.sdk.annotations.PublicPreview
import com.obsatro.online.sdk.common.internal.ParsedDate
import java.io.Serializable

@Keep
@PublicPreview(byTheEndOf = "2021.06")
data class Review(
    val text: String?,
    val date: ParsedDate?
) : Serializable
