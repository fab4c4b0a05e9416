/*
 * Declares the chainable optional setters for a geometry search, each returning the query
 * interface so calls can follow one another. It has no build method, so code holding only this
 * type can set parameters but cannot produce a query. Implementations may narrow each return type,
 * as the builder does.
 */
package com.obsatro.online.sdk.search.data.geometry

import com.obsatro.online.sdk.search.data.common.MapCodeType
import com.obsatro.online.sdk.search.data.common.OpeningHoursMode
import com.obsatro.online.sdk.search.data.common.PoiRelationType
import com.obsatro.online.sdk.search.data.common.TimeZoneType

interface IGeometrySearchQuery {
    fun withBrandSet(brandSet: String): IGeometrySearchQuery

    fun withCategorySet(categorySet: List<Long>): IGeometrySearchQuery

    fun withEVConnectorSetFilter(evConnectorSet: String): IGeometrySearchQuery

    fun withExtendedPostalCodesFor(extendedPostalCodesFor: String): IGeometrySearchQuery

    fun withFuelSet(fuelSet: String): IGeometrySearchQuery

    fun withIdxSet(idxSet: String): IGeometrySearchQuery

    fun withLanguage(language: String): IGeometrySearchQuery

    fun withLimit(limit: Int): IGeometrySearchQuery

    fun withMapCodes(mapCodes: Set<MapCodeType>): IGeometrySearchQuery

    fun withOpeningHours(openingHours: OpeningHoursMode): IGeometrySearchQuery

    fun withRelatedPois(poiRelationType: PoiRelationType): IGeometrySearchQuery

    fun withTimeZone(timeZone: TimeZoneType): IGeometrySearchQuery

    fun withTypeAhead(typeahead: Boolean): IGeometrySearchQuery
}
