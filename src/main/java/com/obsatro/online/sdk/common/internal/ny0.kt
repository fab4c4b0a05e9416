/*
 * Orders MatchesResponseData so entries with status "M" whose activity is not "E" come first.
 */
package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.matches.MatchesResponseData

/** Puts matched entries whose activity has not ended first. */
class ny0<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int {
        val secondData = second as MatchesResponseData
        // A null activity counts as not ended.
        val secondActive = secondData.statusCode == "M" && secondData.activity?.statusCode != "E"
        val firstData = first as MatchesResponseData
        val firstActive = firstData.statusCode == "M" && firstData.activity?.statusCode != "E"
        // The arguments are swapped so true sorts before false, and ties return 0.
        return compareValues(secondActive, firstActive)
    }
}
