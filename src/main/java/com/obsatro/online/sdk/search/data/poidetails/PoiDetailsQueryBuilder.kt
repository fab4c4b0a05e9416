/*
 * Wraps a required id and builds a PoiDetailsQuery from it. There are no optional parameters to
 * set.
 */
package com.obsatro.online.sdk.search.data.poidetails

class PoiDetailsQueryBuilder(private val id: String) : IPoiDetailsQuery {

    fun build(): PoiDetailsQuery {
        return PoiDetailsQuery(id)
    }

    companion object {
        @JvmStatic
        fun create(id: String): PoiDetailsQueryBuilder {
            return PoiDetailsQueryBuilder(id)
        }
    }
}
