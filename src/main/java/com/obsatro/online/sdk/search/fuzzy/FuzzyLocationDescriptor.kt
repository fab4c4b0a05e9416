/*
 * Describes where a fuzzy search should look: an optional position bias and bounding box, plus
 * sets of country codes and map code types. The nested Builder collects these one call at a time,
 * and build() copies its current values into a new descriptor. The builder stays usable after
 * build().
 */
package com.obsatro.online.sdk.search.fuzzy

import androidx.annotation.Keep
import com.obsatro.online.sdk.annotations.PublicPreview
import com.obsatro.online.sdk.common.location.BoundingBox
import com.obsatro.online.sdk.common.location.LatLngBias
import com.obsatro.online.sdk.search.location.MapCodeType

@Keep
@PublicPreview(byTheEndOf = "2021.06")
data class FuzzyLocationDescriptor(val positionBias: LatLngBias?,
                                   val countryCodes: Set<String>,
                                   val boundingBox: BoundingBox?,
                                   val mapCodes: Set<MapCodeType>) {

    @Keep
    @PublicPreview(byTheEndOf = "2021.06")
    class Builder {

        private var boundingBox: BoundingBox? = null

        private var positionBias: LatLngBias? = null

        /**
         * Starts empty, and plus returns a new LinkedHashSet, so codes accumulate across calls in
         * first-insertion order with duplicates dropped.
         */
        private var countryCodes: Set<String> = LinkedHashSet()

        private var mapCodes: Set<MapCodeType> = LinkedHashSet()

        fun positionBias(positionBias: LatLngBias): Builder {
            this.positionBias = positionBias
            return this
        }

        /**
         * Adds to earlier codes rather than replacing them: countryCodes(setOf("NL")) then
         * countryCodes(setOf("NL", "DE")) leaves [NL, DE].
         */
        fun countryCodes(countryCodes: Set<String>): Builder {
            this.countryCodes = this.countryCodes.plus(countryCodes)
            return this
        }

        fun boundingBox(boundingBox: BoundingBox): Builder {
            this.boundingBox = boundingBox
            return this
        }

        /**
         * Takes a List but stores a set, so repeated map code types collapse into one entry.
         */
        fun mapCodes(mapCodes: List<MapCodeType>): Builder {
            this.mapCodes = this.mapCodes.plus(mapCodes)
            return this
        }

        /**
         * Optional fields that were never set stay null, and collections that were never set stay
         * empty.
         */
        fun build(): FuzzyLocationDescriptor {
            return FuzzyLocationDescriptor(
                    positionBias = positionBias, countryCodes = countryCodes,
                    boundingBox = boundingBox, mapCodes = mapCodes)
        }
    }
}
