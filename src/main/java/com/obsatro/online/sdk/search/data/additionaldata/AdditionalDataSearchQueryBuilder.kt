/*
 * Collects two optional settings for an additional-data search, a geometry data source and a
 * geometry zoom, and passes them to AdditionalDataSearchQuery when build is called. Each
 * with-method stores its argument and returns this builder, so calls can be chained in any order.
 */
package com.obsatro.online.sdk.search.data.additionaldata

import com.obsatro.online.sdk.search.data.common.additionaldata.GeometryDataSource

import kotlin.jvm.JvmStatic

class AdditionalDataSearchQueryBuilder :
    IAdditionalDataSearchQuery<AdditionalDataSearchQueryBuilder> {

    private var geometryDataSource: GeometryDataSource? = null

    private var geometriesZoom: Int? = null

    /**
     * Reads the current fields on every call, so a setting that was never supplied reaches the
     * query as null, and with-calls made after a build affect only queries built later.
     */
    fun build(): AdditionalDataSearchQuery {
        return AdditionalDataSearchQuery(
            geometryDataSource,
            geometriesZoom
        )
    }

    override fun withGeometryDataSource(geometryDataSource: GeometryDataSource): AdditionalDataSearchQueryBuilder {
        this.geometryDataSource = geometryDataSource
        return this
    }

    /**
      * Zoom level for the resulting geometry.
      */
    fun withGeometriesZoom(geometriesZoom: Int): AdditionalDataSearchQueryBuilder {
        this.geometriesZoom = geometriesZoom
        return this
    }

    companion object {
        @JvmStatic
        fun create(): AdditionalDataSearchQueryBuilder {
            return AdditionalDataSearchQueryBuilder()
        }
    }
}
