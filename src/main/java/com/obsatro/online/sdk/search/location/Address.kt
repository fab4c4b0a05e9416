package com.obsatro.online.sdk.search.location

import androidx.annotation.Keep
import com.obsatro.online.sdk.annotations.PublicPreview
import java.io.Serializable

/**
 * Represents address part from each search api.
 *
 * @property streetNumber Street number
 * @property street Street name
 * @property streetName Complete street name, including street number and potential cross street
 * @property municipalitySubdivision Named area
 * @property municipality Municipality
 * @property countrySecondarySubdivision Subdivision of the second order in the relevant country
 * @property countryTertiarySubdivision Subdivision of the third order in the relevant country
 * @property countrySubdivision Subdivision of the first order in the relevant country
 * @property postalCode Postal code of the locality
 * @property countryCode Code of the country in which the address is located
 * @property country Country in which the address is located
 * @property countryCodeISO3 ISO3 code of the country in which the address is located
 * @property freeFormAddress Address as one single string
 * @property countrySubdivisionName Name identifying the relevant country subdivision
 * @property speedLimit Speed limit of the road
 */
@Keep
@PublicPreview(byTheEndOf = "2021.06")
data class Address(
        val streetNumber: String,
        val street: String,
        val streetName: String,
        val municipalitySubdivision: String,
        val municipality: String,
        val countrySecondarySubdivision: String,
        val countryTertiarySubdivision: String,
        val countrySubdivision: String,
        val postalCode: String,
        val countryCode: String,
        val country: String,
        val countryCodeISO3: String,
        val freeFormAddress: String,
        val countrySubdivisionName: String,
        val speedLimit: String
) : Serializable
