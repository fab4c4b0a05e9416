/*
 * Builds a PoiCategoriesQuery whose only parameter, the language, is optional and stays null until
 * withLanguage sets it. The builder itself is returned, so build can be chained.
 */
package com.obsatro.online.sdk.search.data.poicategories

class PoiCategoriesQueryBuilder : IPoiCategoriesQuery {

    private var language: String? = null

    constructor()

    fun build(): PoiCategoriesQuery {
        return PoiCategoriesQuery(language)
    }

    override fun withLanguage(language: String): PoiCategoriesQueryBuilder {
        this.language = language
        return this
    }

    companion object {
        @JvmStatic
        fun create(): PoiCategoriesQueryBuilder {
            return PoiCategoriesQueryBuilder()
        }
    }
}
