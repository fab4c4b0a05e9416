/*
 * Holds an address as nineteen string fields, each defaulting to empty, and refuses to be
 * constructed when every one of them is empty; because the check runs in init it also guards
 * copy(), so copying an address with its only filled field blanked throws.
 */
package com.obsatro.online.sdk.common.internal

/**
 * Address model with postal and administrative fields.
 */
data class Address(
    val streetNumber: String = "",
    val streetName: String = "",
    val municipalitySubdivision: String = "",
    val municipality: String = "",
    val countrySecondarySubdivision: String = "",
    val countryTertiarySubdivision: String = "",
    val countrySubdivision: String = "",
    val postalCode: String = "",
    val extendedPostalCode: String = "",
    val countryCode: String = "",
    val country: String = "",
    val countryCodeIso3: String = "",
    val freeformAddress: String = "",
    val countrySubdivisionName: String = "",
    val localName: String = "",
    val streetNameAndNumber: String = "",
    val postalName: String = "",
    val countrySubdivisionCode: String = "",
    val neighborhoodName: String = ""
) {
    // At least one field must be non-empty
    init {
        // isEmpty counts only zero-length strings, so Address(country = " ") passes while
        // Address() reaches the throw; a field added to the constructor must also join this chain
        // or an address holding only that field is rejected.
        if (streetNumber.isEmpty() 
            && streetName.isEmpty() 
            && municipalitySubdivision.isEmpty() 
            && municipality.isEmpty() 
            && countrySecondarySubdivision.isEmpty() 
            && countryTertiarySubdivision.isEmpty() 
            && countrySubdivision.isEmpty()
            && postalCode.isEmpty()
            && extendedPostalCode.isEmpty()
            && countryCode.isEmpty()
            && country.isEmpty()
            && countryCodeIso3.isEmpty()
            && freeformAddress.isEmpty()
            && countrySubdivisionName.isEmpty()
            && localName.isEmpty()
            && streetNameAndNumber.isEmpty()
            && postalName.isEmpty()
            && countrySubdivisionCode.isEmpty()
            && neighborhoodName.isEmpty()
        ) {
            // Raised from the constructor, so callers mapping partial data must set a field or
            // catch IllegalArgumentException.
            throw IllegalArgumentException("A valid Address needs at least one valid property".toString())
        }
    }
}
