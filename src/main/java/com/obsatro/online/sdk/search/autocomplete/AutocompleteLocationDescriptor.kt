/*
 * Holds the optional location limits for an autocomplete request and is built through the nested
 * Builder. The converter turns positionBias into the query's position and radius, and countryCodes
 * into its formatted country string.
 */
package com.obsatro.online.sdk.search.autocomplete

import androidx.annotation.Keep

import com.obsatro.online.sdk.annotations.PublicPreview
import com.obsatro.online.sdk.common.location.LatLngBias

@PublicPreview(byTheEndOf = "2021.06")
@Keep
public data class AutocompleteLocationDescriptor internal constructor(

    val positionBias: LatLngBias?,

    val countryCodes: Set<String>
) {

    @Keep
    @PublicPreview(byTheEndOf = "2021.06")
    public class Builder {

        /**
         * Starts empty, so build() without countryCodes gives an empty set.
         */
        private var countryCodes: Set<String> = mutableSetOf()

        private var positionBias: LatLngBias? = null

        public fun build() = AutocompleteLocationDescriptor(
            positionBias = positionBias,
            countryCodes = countryCodes
        )

        public fun countryCodes(countryCodes: Set<String>) = apply {
            // Each call joins the new codes to the old ones, so duplicates merge and codes from
            // earlier calls are never removed.
            this.countryCodes += countryCodes
        }

        public fun positionBias(positionBias: LatLngBias) = apply {
            this.positionBias = positionBias
        }
    }
}
