/*
 * Enumerates the entity kinds a reverse geocoding result may have, for reading and writing with
 * kotlinx.serialization. Each constant's serial name equals its label, so the JSON string
 * "Municipality" decodes to MUNICIPALITY, and encoding writes the label back. A string matching no
 * constant fails decoding instead of mapping to a default.
 */
package com.obsatro.online.sdk.common.internal

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.obsatro.sdk.search.reversegeocoder.online.internal.model.EntityTypeJsonModel")
internal enum class EntityTypeJsonModel(val label: String) {
    @SerialName("Country")
    COUNTRY("Country"),

    @SerialName("CountrySubdivision")
    COUNTRY_SUBDIVISION("CountrySubdivision"),

    @SerialName("CountrySecondarySubdivision")
    COUNTRY_SECONDARY_SUBDIVISION("CountrySecondarySubdivision"),

    @SerialName("CountryTertiarySubdivision")
    COUNTRY_TERTIARY_SUBDIVISION("CountryTertiarySubdivision"),

    @SerialName("Municipality")
    MUNICIPALITY("Municipality"),

    @SerialName("MunicipalitySubdivision")
    MUNICIPALITY_SUBDIVISION("MunicipalitySubdivision"),

    @SerialName("Neighbourhood")
    NEIGHBOURHOOD("Neighbourhood"),

    @SerialName("PostalCodeArea")
    POSTAL_CODE_AREA("PostalCodeArea");
}
