/*
 * Gathers sub-queries of four kinds (fuzzy, geometry, reverse geocoder and EV charging
 * availability) into one list per kind and hands all four lists to BatchSearchQuery on build. The
 * singular with-methods append one query, creating that kind's list on first use. The plural
 * with-methods replace the whole list with the caller's list. A plural call after singular adds
 * therefore discards the earlier items, and singular adds made after a plural call append into the
 * caller's own list.
 */
package com.obsatro.online.sdk.search.data.batch

import com.obsatro.online.sdk.search.data.ev_charging_stations_availability.EvChargingStationsAvailabilityQuery
import com.obsatro.online.sdk.search.data.fuzzy.FuzzySearchQuery
import com.obsatro.online.sdk.search.data.geometry.GeometrySearchQuery
import com.obsatro.online.sdk.search.data.reversegeocoder.ReverseGeocoderSearchQuery

import kotlin.jvm.JvmStatic

class BatchSearchQueryBuilder : IBatchSearchQuery {

    /**
     * Stays null until a query of this kind is added or a list is supplied, so build passes null
     * rather than an empty list for kinds that were never used; the other three lists follow the
     * same rule.
     */
    private var evChargingStationsAvailabilityQuerys: MutableList<EvChargingStationsAvailabilityQuery>? =
        null

    private var fuzzySearchQuerys: MutableList<FuzzySearchQuery>? = null

    private var geometrySearchQuerys: MutableList<GeometrySearchQuery>? = null

    private var reverseGeocoderSearchQuerys: MutableList<ReverseGeocoderSearchQuery>? = null

    /**
     * The constructor takes its arguments by position, with the EV list last even though it is
     * declared first here, so any reordering must match BatchSearchQuery's parameter order.
     */
    fun build(): BatchSearchQuery {
        return BatchSearchQuery(
            fuzzySearchQuerys,
            geometrySearchQuerys,
            reverseGeocoderSearchQuerys,
            evChargingStationsAvailabilityQuerys
        )
    }

    override fun withEvChargingStationsAvailabilityQuery(evChargingStationsAvailabilityQuery: EvChargingStationsAvailabilityQuery): BatchSearchQueryBuilder {
        if (this.evChargingStationsAvailabilityQuerys == null) {
            this.evChargingStationsAvailabilityQuerys = mutableListOf()
        }
        // Cannot be null at this point, because the branch above assigns a list whenever the field
        // was empty.
        this.evChargingStationsAvailabilityQuerys!!.add(evChargingStationsAvailabilityQuery)
        return this
    }

    override fun withFuzzySearchQuery(fuzzySearchQuery: FuzzySearchQuery): BatchSearchQueryBuilder {
        if (this.fuzzySearchQuerys == null) {
            this.fuzzySearchQuerys = mutableListOf()
        }
        this.fuzzySearchQuerys!!.add(fuzzySearchQuery)
        return this
    }

    override fun withGeometrySearchQuery(geometrySearchQuery: GeometrySearchQuery): BatchSearchQueryBuilder {
        if (this.geometrySearchQuerys == null) {
            this.geometrySearchQuerys = mutableListOf()
        }
        this.geometrySearchQuerys!!.add(geometrySearchQuery)
        return this
    }

    override fun withReverseGeocoderSearchQuery(reverseGeocoderSearchQuery: ReverseGeocoderSearchQuery): BatchSearchQueryBuilder {
        if (this.reverseGeocoderSearchQuerys == null) {
            this.reverseGeocoderSearchQuerys = mutableListOf()
        }
        this.reverseGeocoderSearchQuerys!!.add(reverseGeocoderSearchQuery)
        return this
    }

    fun withEvChargingStationsAvailabilityQuerys(evChargingStationsAvailabilityQuerys: MutableList<EvChargingStationsAvailabilityQuery>): BatchSearchQueryBuilder {
        // Keeps the caller's list itself rather than a copy, so later singular adds and the built
        // query share that same list object.
        this.evChargingStationsAvailabilityQuerys = evChargingStationsAvailabilityQuerys
        return this
    }

    fun withFuzzySearchQuerys(fuzzySearchQuerys: MutableList<FuzzySearchQuery>): BatchSearchQueryBuilder {
        this.fuzzySearchQuerys = fuzzySearchQuerys
        return this
    }

    fun withGeometrySearchQuerys(geometrySearchQuerys: MutableList<GeometrySearchQuery>): BatchSearchQueryBuilder {
        this.geometrySearchQuerys = geometrySearchQuerys
        return this
    }

    fun withReverseGeocoderSearchQuerys(reverseGeocoderSearchQuerys: MutableList<ReverseGeocoderSearchQuery>): BatchSearchQueryBuilder {
        this.reverseGeocoderSearchQuerys = reverseGeocoderSearchQuerys
        return this
    }

    companion object {
        @JvmStatic
        fun create(): BatchSearchQueryBuilder {
            return BatchSearchQueryBuilder()
        }
    }
}
