/*
 * Gathers the inputs for a fuzzy search: a required term plus five optional descriptors, each null
 * when not supplied. The nested Builder takes the term up front and lets callers set any
 * descriptor through chained setters in any order. build then copies the current field values into
 * a new specification. Setting the same descriptor twice keeps the last value.
 */
package com.obsatro.online.sdk.search.fuzzy

import androidx.annotation.Keep
import com.obsatro.online.sdk.annotations.PublicPreview
import com.obsatro.online.sdk.search.time.TimeDescriptor
import com.obsatro.online.sdk.search.vehicle.CombustionVehicleDescriptor
import com.obsatro.online.sdk.search.vehicle.ElectricVehicleDescriptor

/*
 * Data class collecting parameters used to perform the search.
 */
@PublicPreview(byTheEndOf = "2021.06")
@Keep
data class FuzzySearchSpecification(
    val term: String,
    val fuzzySearchEngineDescriptor: FuzzySearchEngineDescriptor?,
    val fuzzyLocationDescriptor: FuzzyLocationDescriptor?,
    val timeDescriptor: TimeDescriptor?,
    val electricVehicleDescriptor: ElectricVehicleDescriptor?,
    val combustionVehicleDescriptor: CombustionVehicleDescriptor?
) {

    @PublicPreview(byTheEndOf = "2021.06")
    @Keep
    class Builder(private val term: String) {

        /**
         * Each descriptor starts null and stays null in the built specification unless its setter
         * is called; setters accept only non-null values, so a descriptor once set cannot be
         * cleared again.
         */
        private var timeDescriptor: TimeDescriptor? = null
        private var electricVehicleDescriptor: ElectricVehicleDescriptor? = null
        private var combustionVehicleDescriptor: CombustionVehicleDescriptor? = null

        private var locationDescriptor: FuzzyLocationDescriptor? = null
        private var searchEngineDescriptor: FuzzySearchEngineDescriptor? = null

        /**
         * @param timeDescriptor filter parameters to filter result based on current time.
         */
        fun timeDescriptor(timeDescriptor: TimeDescriptor): Builder {
            this.timeDescriptor = timeDescriptor
            // Returning the same builder lets setters be chained, e.g.
            // Builder(term).timeDescriptor(t).build().
            return this
        }

        /**
         * @param electricVehicleDescriptor filter parameters to filter result using vehicle descriptors.
         */
        fun evDescriptor(electricVehicleDescriptor: ElectricVehicleDescriptor): Builder {
            // Nothing here stops both the electric and the combustion descriptor from being set;
            // both are passed through to the specification.
            this.electricVehicleDescriptor = electricVehicleDescriptor
            return this
        }

        /**
         * @param combustionVehicleDescriptor filter parameters to filter result using vehicle descriptors.
         */
        fun combustionDescriptor(combustionVehicleDescriptor: CombustionVehicleDescriptor): Builder {
            this.combustionVehicleDescriptor = combustionVehicleDescriptor
            return this
        }

        /**
         * @param locationDescriptor parameters used to perform search with location constraint.
         */
        fun locationDescriptor(locationDescriptor: FuzzyLocationDescriptor): Builder {
            this.locationDescriptor = locationDescriptor
            return this
        }

        /**
         * @param searchEngineDescriptor encapsulate common search parameters.
         */
        fun searchEngineDescriptor(searchEngineDescriptor: FuzzySearchEngineDescriptor): Builder {
            this.searchEngineDescriptor = searchEngineDescriptor
            return this
        }

        /**
         * Arguments are named because builder fields differ from constructor names, e.g.
         * locationDescriptor feeds fuzzyLocationDescriptor; each call makes a new instance, so the
         * builder can be reused.
         */
        fun build(): FuzzySearchSpecification = FuzzySearchSpecification(
            term = term,
            fuzzySearchEngineDescriptor = searchEngineDescriptor,
            fuzzyLocationDescriptor = locationDescriptor,
            timeDescriptor = timeDescriptor,
            electricVehicleDescriptor = electricVehicleDescriptor,
            combustionVehicleDescriptor = combustionVehicleDescriptor
        )

    }
}
