/*
 * Collects fuzzy search parameters in a mutable Builder and turns them into an immutable
 * FuzzySearchEngineDescriptor. Each setter stores one value and returns the same builder, so calls
 * can be chained in any order before build. Parameters never set stay null or keep their defaults:
 * both flags false, both sets empty, and fuzzy levels 1 and 2. The category and brand sets grow
 * with every call rather than being replaced.
 */
package com.obsatro.online.sdk.search.fuzzy

import androidx.annotation.Keep
import com.obsatro.online.sdk.annotations.PublicPreview

/**
 * Class is a wrapper for fuzzy level search parameters
 */
@Keep
@PublicPreview(byTheEndOf = "2021.06")
data class FuzzySearchEngineDescriptor(
        val limit: Int?,
        val offset: Int?,
        val typeAhead: Boolean,
        val categorySearchEnabled: Boolean,
        val categorySet: Set<Long>,
        val minFuzzyLevel: Int,
        val maxFuzzyLevel: Int,
        val extendedPostalCodes: String?,
        val brandSet: Set<String>,
        val language: String?,
        val geopoliticalView: String?,
        val idx: String?
) {

    @Keep
    @PublicPreview(byTheEndOf = "2021.06")
    class Builder {

        private var limit: Int? = null

        private var offset: Int? = null

        private var typeAhead = false

        private var category = false

        private var categorySet: MutableSet<Long> = mutableSetOf()

        /**
         * With neither level setter called, the fuzzy range is 1 to 2.
         */
        private var minFuzzyLevel: Int = 1

        private var maxFuzzyLevel: Int = 2

        private var extendedPostalCodes: String? = null

        private var brandSet: MutableSet<String> = mutableSetOf()

        private var language: String? = null

        private var geopoliticalView: String? = null

        private var idx: String? = null

        fun limit(limit: Int) = apply { this.limit = limit }

        fun offset(offset: Int) = apply { this.offset = offset }

        fun typeAhead(typeAhead: Boolean) = apply { this.typeAhead = typeAhead }

        fun category(category: Boolean) = apply { this.category = category }

        /**
         * Adds to the set rather than replacing it: categorySet(listOf(7, 9)) followed by
         * categorySet(listOf(9)) leaves {7, 9}, because duplicates collapse.
         */
        fun categorySet(categorySet: List<Long>) = apply { this.categorySet.addAll(categorySet) }

        fun minFuzzyLevel(minFuzzyLevel: Int) = apply { this.minFuzzyLevel = minFuzzyLevel }

        fun maxFuzzyLevel(maxFuzzyLevel: Int) = apply { this.maxFuzzyLevel = maxFuzzyLevel }

        fun extendedPostalCodes(extendedPostalCodes: String) =
                apply { this.extendedPostalCodes = extendedPostalCodes }

        /**
         * Like categorySet, this appends across calls, and this builder offers no way to remove an
         * entry once it is added.
         */
        fun brandSet(brandSet: List<String>) = apply { this.brandSet.addAll(brandSet) }

        fun language(language: String) = apply { this.language = language }

        fun geopoliticalView(geopoliticalView: String) = apply { this.geopoliticalView = geopoliticalView }

        fun idx(idx: String) = apply { this.idx = idx }

        /**
         * Copies both sets with toSet, so later additions through this builder do not change a
         * descriptor already built; the builder's category flag becomes categorySearchEnabled.
         */
        fun build(): FuzzySearchEngineDescriptor =
                FuzzySearchEngineDescriptor(
                        limit,
                        offset,
                        typeAhead,
                        category,
                        categorySet.toSet(),
                        minFuzzyLevel,
                        maxFuzzyLevel,
                        extendedPostalCodes,
                        brandSet.toSet(),
                        language,
                        geopoliticalView,
                        idx
                )
    }
}
