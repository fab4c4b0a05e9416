/*
 * Serializable holder for the parts of an address returned by search, from street number up to
 * country, plus a free-form text version and a speed limit. All fifteen fields are public Strings
 * that may be null: the no-argument constructor leaves every one null, while the other constructor
 * sets all of them from its parameters in order. Getters return the fields unchanged, and toString
 * prints each one quoted.
 */
package com.obsatro.online.sdk.search.data.common;

import java.io.Serializable;

public class Address implements Serializable {
    /**
     * Fixed so that serialized instances stay readable; changing it makes data serialized earlier
     * fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = -6866011976134451350L;
    public String streetNumber;
    public String street;
    public String streetName;
    public String municipalitySubdivision;
    public String municipality;
    public String countrySecondarySubdivision;
    public String countryTertiarySubdivision;
    public String countrySubdivision;
    public String postalCode;
    public String countryCode;
    public String country;
    public String countryCodeISO3;
    public String freeformAddress;
    public String countrySubdivisionName;
    /**
     * Kept as a String, not a number, so no parsing or unit handling happens in this class.
     */
    public String speedLimit;

    public Address() {
    }

    /**
     * Every parameter is a String and they are matched by position only, so swapping two arguments
     * still compiles; note that countrySecondarySubdivision and countryTertiarySubdivision come
     * before countrySubdivision, and countryCode comes before country.
     */
    public Address(String streetNumber, String street, String streetName, String municipalitySubdivision,
                   String municipality, String countrySecondarySubdivision, String countryTertiarySubdivision,
                   String countrySubdivision, String postalCode, String countryCode, String country,
                   String countryCodeISO3, String freeformAddress, String countrySubdivisionName,
                   String speedLimit) {
        this.streetNumber = streetNumber;
        this.street = street;
        this.streetName = streetName;
        this.municipalitySubdivision = municipalitySubdivision;
        this.municipality = municipality;
        this.countrySecondarySubdivision = countrySecondarySubdivision;
        this.countryTertiarySubdivision = countryTertiarySubdivision;
        this.countrySubdivision = countrySubdivision;
        this.postalCode = postalCode;
        this.countryCode = countryCode;
        this.country = country;
        this.countryCodeISO3 = countryCodeISO3;
        this.freeformAddress = freeformAddress;
        this.countrySubdivisionName = countrySubdivisionName;
        this.speedLimit = speedLimit;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryCodeISO3() {
        return countryCodeISO3;
    }

    public String getCountrySecondarySubdivision() {
        return countrySecondarySubdivision;
    }

    public String getCountrySubdivision() {
        return countrySubdivision;
    }

    public String getCountrySubdivisionName() {
        return countrySubdivisionName;
    }

    public String getCountryTertiarySubdivision() {
        return countryTertiarySubdivision;
    }

    public String getFreeformAddress() {
        return freeformAddress;
    }

    public String getMunicipality() {
        return municipality;
    }

    public String getMunicipalitySubdivision() {
        return municipalitySubdivision;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getSpeedLimit() {
        return speedLimit;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetName() {
        return streetName;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    @Override
    public String toString() {
        // A null field prints as null inside the quotes, so it looks the same as the literal text
        // "null".
        return "Address{" +
                "streetNumber='" + streetNumber + '\'' +
                ", street='" + street + '\'' +
                ", streetName='" + streetName + '\'' +
                ", municipalitySubdivision='" + municipalitySubdivision + '\'' +
                ", municipality='" + municipality + '\'' +
                ", countrySecondarySubdivision='" + countrySecondarySubdivision + '\'' +
                ", countryTertiarySubdivision='" + countryTertiarySubdivision + '\'' +
                ", countrySubdivision='" + countrySubdivision + '\'' +
                ", postalCode='" + postalCode + '\'' +
                ", countryCode='" + countryCode + '\'' +
                ", country='" + country + '\'' +
                ", countryCodeISO3='" + countryCodeISO3 + '\'' +
                ", freeformAddress='" + freeformAddress + '\'' +
                ", countrySubdivisionName='" + countrySubdivisionName + '\'' +
                ", speedLimit='" + speedLimit + '\'' +
                '}';
    }
}
