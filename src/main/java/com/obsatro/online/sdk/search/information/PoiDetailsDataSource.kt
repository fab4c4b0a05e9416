package com.obsatro.online.sdk.search.information

import androidx.annotation.Keep
import com.obsatro.online.sdk.annotations.PublicPreview
import java.io.Serializable

/**
 * The unique identifier can use in Point of Interest Details API to retrieve the POI’s content.
 *
 * @property id The detailsIdentifier
 * @property sourceName Name of the source the details come from.
 */
@Keep
@PublicPreview(byTheEndOf = "2021.06")
data class PoiDetailsDataSource(val id: String, val sourceName: String) : Serializable
