/*
 * Optional time settings; both fields default to null, and @JvmOverloads gives Java callers
 * constructors that omit them.
 */
package com.obsatro.online.sdk.search.time

import androidx.annotation.Keep
import com.obsatro.online.sdk.annotations.PublicPreview

@Keep
@PublicPreview(byTheEndOf = "2021.06")
data class TimeDescriptor @JvmOverloads constructor(
    val openingHours: OpeningHoursMode? = null,
    val timeZone: TimeZoneType? = null
)
