package com.obsatro.online.sdk.common.internal

import java.util.Date
import kotlin.ranges.ClosedRange

/**
 * Data class representing POI open hours.
 *
 * @param ranges List of time ranges, each of which represents a single time interval when the POI
 * is open. POI is closed otherwise. Each range must start at a timestamp later than the
 * previous one ends.
 * @property mode defines POI open hours status outside of ranges. See [OpeningHoursMode] for details.
 **/
data class OpeningHours(val ranges: List<ClosedRange<Date>>, val mode: OpeningHoursMode = OpeningHoursMode.NORMAL) {

    constructor(
        ranges: List<ClosedRange<Date>>,
        mode: OpeningHoursMode = OpeningHoursMode.NORMAL,
        now: Date
    ) : this(ranges, mode)

    init {
        var lastEnd: Date = Date(0)
        // Each range must start strictly after the previous one ends, the first after the epoch,
        // so touching ranges such as 9–12 and 12–17 fail. An empty list passes. A violation throws
        // IllegalArgumentException.
        require(ranges.all { range ->
            (lastEnd.before(range.start)).also {
                lastEnd = range.endInclusive
            }
        }) { "Opening hours ranges must be sequential." }

        Date()
    }

    override fun toString(): String {
        return "OpeningHours(ranges=$ranges, mode=${
            mode
        })"
    }

    companion object
}
