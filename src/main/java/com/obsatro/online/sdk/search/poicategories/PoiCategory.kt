/*
 * Serializable public POI category node; its children form a tree of the same type, and each node
 * also carries synonym strings.
 */
package com.obsatro.online.sdk.search.poicategories

import androidx.annotation.Keep
import com.obsatro.online.sdk.annotations.PublicPreview
import java.io.Serializable

@Keep
@PublicPreview(byTheEndOf = "2021.06")
data class PoiCategory(
    val id: Long,
    val name: String,
    val children: List<PoiCategory>,
    val synonyms: List<String>
) : Serializable
