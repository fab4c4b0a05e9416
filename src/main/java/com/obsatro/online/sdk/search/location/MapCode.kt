/*
 * Serializable value pairing a MapCodeType with a full code string and separate territory and code
 * strings.
 */
package com.obsatro.online.sdk.search.location

import androidx.annotation.Keep
import com.obsatro.online.sdk.annotations.PublicPreview
import java.io.Serializable

@Keep
@PublicPreview(byTheEndOf = "2021.06")
data class MapCode(
    val type: MapCodeType,
    val fullMapCode: String,
    val territory: String,
    val code: String
) : Serializable
