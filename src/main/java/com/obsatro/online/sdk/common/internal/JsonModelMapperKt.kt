/*
 * Turns deserialized search JSON models into the Address and GeoPoint domain types.
 */
package com.obsatro.online.sdk.common.internal

import com.obsatro.sdk.search.online.internal.deserializer.model.AddressJsonModel
import com.obsatro.sdk.search.online.internal.deserializer.model.GeoPointJsonModel

/**
 * Each nullable text field becomes an empty string when missing, so the result never holds nulls.
 * Fields map one-to-one by name, except that countryCodeISO3 feeds countryCodeIso3. A model with
 * every field null gives an Address of fifteen empty strings.
 */
internal fun AddressJsonModel.toAddress() = Address(
    streetNumber = streetNumber.orEmpty(),
    streetName = streetName.orEmpty(),
    municipalitySubdivision = municipalitySubdivision.orEmpty(),
    municipality = municipality.orEmpty(),
    countrySecondarySubdivision = countrySecondarySubdivision.orEmpty(),
    countryTertiarySubdivision = countryTertiarySubdivision.orEmpty(),
    countrySubdivision = countrySubdivision.orEmpty(),
    postalCode = postalCode.orEmpty(),
    extendedPostalCode = extendedPostalCode.orEmpty(),
    countryCode = countryCode.orEmpty(),
    country = country.orEmpty(),
    countryCodeIso3 = countryCodeISO3.orEmpty(),
    freeformAddress = freeformAddress.orEmpty(),
    countrySubdivisionName = countrySubdivisionName.orEmpty(),
    localName = localName.orEmpty()
)

/**
 * Copies latitude and longitude as they are, with no range check or rounding.
 */
internal fun GeoPointJsonModel.toGeoPoint(): GeoPoint {
    return GeoPoint(
        latitude = latitude,
        longitude = longitude
    )
}
