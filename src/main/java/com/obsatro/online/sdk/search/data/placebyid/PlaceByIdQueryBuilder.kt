/*
 * Builds a PlaceByIdQuery from a required place id and an optional language, which stays null
 * unless withLanguage is called. withLanguage returns the same builder, so build can follow it.
 */
package com.obsatro.online.sdk.search.data.placebyid

class PlaceByIdQueryBuilder(private val placeId: String) : IPlaceByIdQuery {

    private var language: String? = null

    fun build(): PlaceByIdQuery {
        return PlaceByIdQuery(placeId, language)
    }

    override fun withLanguage(language: String): PlaceByIdQueryBuilder {
        this.language = language
        return this
    }

    companion object {
        @JvmStatic
        fun create(placeId: String): PlaceByIdQueryBuilder {
            return PlaceByIdQueryBuilder(placeId)
        }
    }
}
