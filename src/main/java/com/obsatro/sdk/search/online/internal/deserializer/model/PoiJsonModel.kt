/*
 * Holds a point of interest decoded by kotlinx.serialization; only name is required, and each
 * other field becomes null when it is missing from the JSON.
 */
package com.obsatro.sdk.search.online.internal.deserializer.model

@kotlinx.serialization.Serializable
internal data class PoiJsonModel(
    val name: String,
    val phone: String? = null,
    val email: String? = null,
    val brands: Set<BrandJsonModel>? = null,
    val url: String? = null,
    val categorySet: Set<CategoryJsonModel>? = null,
    val openingHours: OpeningHoursJsonModel? = null,
    val timeZone: TimeZoneJsonModel? = null,
)
