/*
 * An immutable search hit with hand-written equals, hashCode and toString that cover all seven
 * properties, as a data class would generate them. Two results are equal only if every property is
 * equal, so two results that differ only in detour are not equal.
 */
package com.obsatro.online.sdk.common.internal

class SearchResult(
    val type: SearchResultType,
    val searchResultId: SearchResultId,
    val place: Place,
    val distance: Distance? = null,
    val poi: PoiFilter? = null,
    val boundingBox: GeoBoundingBox? = null,
    val detour: Detour? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Checking the exact type by reference first and then with is keeps comparisons with null
        // or other types false.
        if (other !is SearchResult) return false
        return type == other.type &&
                searchResultId == other.searchResultId &&
                place == other.place &&
                distance == other.distance &&
                poi == other.poi &&
                boundingBox == other.boundingBox &&
                detour == other.detour
    }

    /**
     * Uses the same seven properties as equals, so equal results always have equal hashes; each
     * step multiplies by 31, and a null optional property counts as 0.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + searchResultId.hashCode()
        result = 31 * result + place.hashCode()
        result = 31 * result + (distance?.hashCode() ?: 0)
        result = 31 * result + (poi?.hashCode() ?: 0)
        result = 31 * result + (boundingBox?.hashCode() ?: 0)
        result = 31 * result + (detour?.hashCode() ?: 0)
        return result
    }

    /**
     * Every property is printed, including nulls, for example "detour=null".
     */
    override fun toString(): String {
        return "SearchResult" +
                "(type=$type" +
                ", searchResultId=$searchResultId" +
                ", place=$place" +
                ", distance=$distance" +
                ", poi=$poi" +
                ", boundingBox=$boundingBox" +
                ", detour=$detour" +
                ")"
    }
}
