/*
 * Serializable pairing of an opening-hours mode with a list of start and end date ranges.
 */
package com.obsatro.online.sdk.search.time

import androidx.annotation.Keep
import com.obsatro.online.sdk.annotations.PublicPreview
import java.io.Serializable

@Keep
@PublicPreview(byTheEndOf = "2021.06")
data class OpeningHours(
    val mode: OpeningHoursMode,
    val timeRanges: List<TimeRange>
) : Serializable
