package com.obsatro.online.sdk.common.internal

/** The indexes ("idxSet") that a search may be limited to. */
enum class FuzzyIndex(val value: String) {
    GEOGRAPHIES("Geo"), ADDRESS_RANGES("Addr"), POINT_ADDRESSES("PAD"), POI("POI"), STREETS("Str"), CROSS_STREET("Xstr")
}
