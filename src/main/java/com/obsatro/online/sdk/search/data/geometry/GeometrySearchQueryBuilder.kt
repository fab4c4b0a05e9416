/*
 * Collects the parameters for a geometry search and turns them into a GeometrySearchQuery. The
 * term and the geometry list are fixed at construction. Each optional parameter starts as null and
 * is filled by its with-method, which stores the value and returns the same builder so calls can
 * be chained. build reads the current state and passes every field to the query, so any parameter
 * never set reaches the query as null. Setting a parameter twice keeps the last value.
 */
package com.obsatro.online.sdk.search.data.geometry

import com.obsatro.online.sdk.search.data.common.MapCodeType
import com.obsatro.online.sdk.search.data.common.OpeningHoursMode
import com.obsatro.online.sdk.search.data.common.PoiRelationType
import com.obsatro.online.sdk.search.data.common.TimeZoneType

class GeometrySearchQueryBuilder(
    private val term: String,
    private val geometries: List<Geometry>
) :
    IGeometrySearchQuery {
    private var language: String? = null
    private var limit: Int? = null
    private var typeAhead: Boolean? = null
    private var extendedPostalCodesFor: String? = null
    private var idxSet: String? = null
    private var geopoliticalView: String? = null
    private var mapCodes: Set<MapCodeType>? = null
    private var openingHours: OpeningHoursMode? = null
    private var timeZone: TimeZoneType? = null
    private var brandSet: String? = null
    /**
     * The list is kept as given and not copied, so changes the caller makes to it before build
     * show up in the query.
     */
    private var categorySet: List<Long>? = null
    private var EVConnectorSetFilter: String? = null
    private var fuelSet: String? = null
    private var relatedPois: PoiRelationType? = null

    fun build(): GeometrySearchQuery {
        // Arguments are positional, so adding or reordering a field needs the same change here to
        // match GeometrySearchQuery's parameter order. The builder stays usable after build, and a
        // later call builds another query from the values current at that time.
        return GeometrySearchQuery(
            term, geometries, language, limit, typeAhead, extendedPostalCodesFor,
            idxSet, geopoliticalView, mapCodes, openingHours, timeZone, brandSet,
            categorySet, EVConnectorSetFilter, fuelSet, relatedPois
        )
    }

    /**
     * This method is not part of IGeometrySearchQuery, so it can only be reached through a
     * reference typed as this builder, not through the interface.
     */
    fun withGeopoliticalView(geopoliticalView: String): GeometrySearchQueryBuilder {
        this.geopoliticalView = geopoliticalView
        return this
    }

    /**
     * The overrides narrow the return type to the builder, so a chain started on the builder can
     * still end with build.
     */
    override fun withBrandSet(brandSet: String): GeometrySearchQueryBuilder {
        this.brandSet = brandSet
        return this
    }

    override fun withCategorySet(categorySet: List<Long>): GeometrySearchQueryBuilder {
        this.categorySet = categorySet
        return this
    }

    override fun withEVConnectorSetFilter(evConnectorSet: String): GeometrySearchQueryBuilder {
        EVConnectorSetFilter = evConnectorSet
        return this
    }

    override fun withExtendedPostalCodesFor(extendedPostalCodesFor: String): GeometrySearchQueryBuilder {
        this.extendedPostalCodesFor = extendedPostalCodesFor
        return this
    }

    override fun withFuelSet(fuelSet: String): GeometrySearchQueryBuilder {
        this.fuelSet = fuelSet
        return this
    }

    override fun withIdxSet(idxSet: String): GeometrySearchQueryBuilder {
        this.idxSet = idxSet
        return this
    }

    override fun withLanguage(language: String): GeometrySearchQueryBuilder {
        this.language = language
        return this
    }

    override fun withLimit(limit: Int): GeometrySearchQueryBuilder {
        this.limit = limit
        return this
    }

    override fun withMapCodes(mapCodes: Set<MapCodeType>): GeometrySearchQueryBuilder {
        this.mapCodes = mapCodes
        return this
    }

    override fun withOpeningHours(openingHours: OpeningHoursMode): GeometrySearchQueryBuilder {
        this.openingHours = openingHours
        return this
    }

    override fun withRelatedPois(relatedPois: PoiRelationType): GeometrySearchQueryBuilder {
        this.relatedPois = relatedPois
        return this
    }

    override fun withTimeZone(timeZone: TimeZoneType): GeometrySearchQueryBuilder {
        this.timeZone = timeZone
        return this
    }

    override fun withTypeAhead(typeAhead: Boolean): GeometrySearchQueryBuilder {
        this.typeAhead = typeAhead
        return this
    }

    companion object {
        @JvmStatic
        fun create(term: String, geometries: List<Geometry>): GeometrySearchQueryBuilder {
            return GeometrySearchQueryBuilder(term, geometries)
        }
    }
}
