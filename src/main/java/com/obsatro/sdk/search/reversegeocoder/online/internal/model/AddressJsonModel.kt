/*
 * Holds one address decoded from JSON by kotlinx.serialization. Every property is nullable and
 * defaults to null, so keys absent from a response decode as null instead of failing. The offset
 * position and bounding box decode through their own serializable models.
 */
package com.obsatro.sdk.search.reversegeocoder.online.internal.model

import kotlinx.serialization.Serializable

@Serializable
internal data class AddressJsonModel(
    val streetNumber: String? = null,
    val streetName: String? = null,
    val streetNameAndNumber: String? = null,
    val routeNumbers: List<String>? = null,
    val speedLimit: String? = null,
    val municipalitySubdivision: String? = null,
    val municipality: String? = null,
    val countrySecondarySubdivision: String? = null,
    val countryTertiarySubdivision: String? = null,
    val countrySubdivision: String? = null,
    val postalName: String? = null,
    val postalCode: String? = null,
    val sideOfStreet: String? = null,
    val offsetPosition: GeoPointJsonModel? = null,
    val extendedPostalCode: String? = null,
    val countryCode: String? = null,
    val country: String? = null,
    val countryCodeISO3: String? = null,
    val freeformAddress: String? = null,
    val countrySubdivisionName: String? = null,
    val countrySubdivisionCode: String? = null,
    val boundingBox: BoundingBoxJsonModel? = null,
    val localName: String? = null,
)
