/*
 * Serializable value identifying a POI photo by its UUID alone.
 */
package com.obsatro.online.sdk.search.poi.details

import androidx.annotation.Keep
import com.obsatro.online.sdk.annotations.PublicPreview
import java.io.Serializable
import java.util.UUID

@Keep
@PublicPreview(byTheEndOf = "2021.06")
data class Photo(val id: UUID) : Serializable {
}
