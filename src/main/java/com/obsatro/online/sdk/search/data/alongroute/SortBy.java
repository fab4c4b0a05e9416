/*
 * Lists the three orderings that withSortBy on an along-route query accepts.
 */
package com.obsatro.online.sdk.search.data.alongroute;

public enum SortBy {

    DETOUR_TIME,
    DETOUR_DISTANCE,
    DETOUR_OFFSET
}
