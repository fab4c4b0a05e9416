/*
 * Builds a FuzzySearchQuery from a required search term plus twenty-two optional parameters, each
 * held in a nullable field. Every with-method stores its argument unchanged and returns this
 * builder, so calls chain and the last call for a parameter wins. Nothing is validated or combined
 * here: build forwards each value as it stands, and any parameter never set reaches the query as
 * null. withCategorySet and withGeopoliticalView carry no override, so code that holds the builder
 * only through IFuzzySearchQuery cannot reach them.
 */
package com.obsatro.online.sdk.search.data.fuzzy

import com.obsatro.online.sdk.common.location.BoundingBox
import com.obsatro.online.sdk.common.location.LatLng
import com.obsatro.online.sdk.common.location.LatLngAcc
import com.obsatro.online.sdk.search.data.common.MapCodeType
import com.obsatro.online.sdk.search.data.common.OpeningHoursMode
import com.obsatro.online.sdk.search.data.common.PoiRelationType
import com.obsatro.online.sdk.search.data.common.TimeZoneType

import kotlin.jvm.JvmStatic

class FuzzySearchQueryBuilder(private val term: String) : IFuzzySearchQuery {

    /**
     * Stored with no range check, so build forwards exactly the value given, or null if withLimit
     * was never called; offset follows the same rule.
     */
    private var limit: Int? = null

    private var offset: Int? = null

    private var position: LatLng? = null

    private var preciseness: LatLngAcc? = null

    private var country: String? = null

    private var extendedPostalCodes: String? = null

    private var idx: String? = null

    private var boundingBox: BoundingBox? = null

    private var typeAhead: Boolean? = null

    private var category: Boolean? = null

    /**
     * Holds the caller's list by reference rather than a copy, so any change the caller makes to a
     * mutable list afterwards is visible in queries built later.
     */
    private var categorySet: List<Long>? = null

    private var brandSet: String? = null

    private var language: String? = null

    private var EVConnectorSetFilter: String? = null

    /**
     * Set independently of maxFuzzyLevel, with no check that the minimum stays at or below the
     * maximum; both values pass to the query as given.
     */
    private var minFuzzyLevel: Int? = null

    private var maxFuzzyLevel: Int? = null

    private var geopoliticalView: String? = null

    /**
     * Stored by reference like categorySet, so the query built from it shares the caller's set
     * object.
     */
    private var mapCodes: Set<MapCodeType>? = null

    private var openingHours: OpeningHoursMode? = null

    private var timeZone: TimeZoneType? = null

    private var relatedPois: PoiRelationType? = null

    private var fuelSet: String? = null

    /**
     * Overwrites any earlier limit; for example, withLimit(10) followed by withLimit(5) builds a
     * query with limit 5.
     */
    override fun withLimit(limit: Int): FuzzySearchQueryBuilder {
        this.limit = limit

        return this
    }

    override fun withOffset(offset: Int): FuzzySearchQueryBuilder {
        this.offset = offset

        return this
    }

    override fun withPosition(position: LatLng): FuzzySearchQueryBuilder {
        this.position = position

        return this
    }

    override fun withPreciseness(preciseness: LatLngAcc): FuzzySearchQueryBuilder {
        this.preciseness = preciseness

        return this
    }

    override fun withCountry(country: String): FuzzySearchQueryBuilder {
        this.country = country

        return this
    }

    override fun withExtendedPostalCodes(extendedPostalCodes: String): FuzzySearchQueryBuilder {
        this.extendedPostalCodes = extendedPostalCodes

        return this
    }

    override fun withIdx(idx: String): FuzzySearchQueryBuilder {
        this.idx = idx

        return this
    }

    override fun withBoundingBox(boundingBox: BoundingBox): FuzzySearchQueryBuilder {
        this.boundingBox = boundingBox

        return this
    }

    override fun withTypeAhead(typeAhead: Boolean): FuzzySearchQueryBuilder {
        this.typeAhead = typeAhead

        return this
    }

    override fun withCategory(category: Boolean): FuzzySearchQueryBuilder {
        this.category = category

        return this
    }

    /**
     * Declared without override, so this setter exists only on the concrete builder and not on
     * IFuzzySearchQuery.
     */
    fun withCategorySet(categorySet: List<Long>): FuzzySearchQueryBuilder {
        this.categorySet = categorySet

        return this
    }

    override fun withBrandSet(brandSet: String): FuzzySearchQueryBuilder {
        this.brandSet = brandSet

        return this
    }

    override fun withLanguage(language: String): FuzzySearchQueryBuilder {
        this.language = language

        return this
    }

    override fun withEVConnectorSetFilter(EVConnectorSetFilter: String): FuzzySearchQueryBuilder {
        this.EVConnectorSetFilter = EVConnectorSetFilter

        return this
    }

    override fun withMinFuzzyLevel(minFuzzyLevel: Int): FuzzySearchQueryBuilder {
        this.minFuzzyLevel = minFuzzyLevel

        return this
    }

    override fun withMaxFuzzyLevel(maxFuzzyLevel: Int): FuzzySearchQueryBuilder {
        this.maxFuzzyLevel = maxFuzzyLevel

        return this
    }

    /**
     * Also lacks override, so, like withCategorySet, it is reachable only through
     * FuzzySearchQueryBuilder.
     */
    fun withGeopoliticalView(geopoliticalView: String): FuzzySearchQueryBuilder {
        this.geopoliticalView = geopoliticalView

        return this
    }

    override fun withMapCodes(mapCodes: Set<MapCodeType>): FuzzySearchQueryBuilder {
        this.mapCodes = mapCodes

        return this
    }

    override fun withOpeningHours(openingHours: OpeningHoursMode): FuzzySearchQueryBuilder {
        this.openingHours = openingHours

        return this
    }

    override fun withTimeZone(timeZone: TimeZoneType): FuzzySearchQueryBuilder {
        this.timeZone = timeZone

        return this
    }

    override fun withRelatedPois(relatedPois: PoiRelationType): FuzzySearchQueryBuilder {
        this.relatedPois = relatedPois

        return this
    }

    override fun withFuelSet(fuelSet: String): FuzzySearchQueryBuilder {
        this.fuelSet = fuelSet

        return this
    }

    /**
     * Named arguments decouple this call from the constructor's parameter order. term is always
     * non-null because the constructor requires it, while every other argument is null unless its
     * setter ran. The builder keeps its state afterwards, so repeated builds produce separate
     * queries carrying the same values.
     */
    fun build(): FuzzySearchQuery {
        return FuzzySearchQuery(
            term = term,
            limit = this.limit,
            offset = this.offset,
            position = this.position,
            preciseness = this.preciseness,
            country = this.country,
            extendedPostalCodes = this.extendedPostalCodes,
            idx = this.idx,
            boundingBox = this.boundingBox,
            typeAhead = this.typeAhead,
            category = this.category,
            brandSet = this.brandSet,
            language = this.language,
            EVConnectorSetFilter = this.EVConnectorSetFilter,
            minFuzzyLevel = this.minFuzzyLevel,
            maxFuzzyLevel = this.maxFuzzyLevel,
            geopoliticalView = this.geopoliticalView,
            categorySet = this.categorySet,
            mapCodes = this.mapCodes,
            openingHours = this.openingHours,
            timeZone = this.timeZone,
            fuelSet = this.fuelSet,
            relatedPois = this.relatedPois
        )
    }

    companion object {
        @JvmStatic
        fun create(term: String): FuzzySearchQueryBuilder {
            return FuzzySearchQueryBuilder(term = term)
        }
    }
}
