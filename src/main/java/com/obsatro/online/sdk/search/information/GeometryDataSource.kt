package com.obsatro.online.sdk.search.information

import androidx.annotation.Keep
import com.obsatro.online.sdk.annotations.PublicPreview
import java.io.Serializable

/**
 * The unique identifier you can use in the Geometry API to retrieve the POI’s geometry.
 *
 * @property id contains the non-null value
 */
@Keep
@PublicPreview(byTheEndOf = "2021.06")
data class GeometryDataSource(val id: String) : Serializable
