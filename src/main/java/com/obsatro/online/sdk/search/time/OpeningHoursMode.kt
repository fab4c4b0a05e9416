/*
 * Opening-hours mode, used by OpeningHours and TimeDescriptor; its only value is NEXT_SEVEN_DAYS.
 */
package com.obsatro.online.sdk.search.time

import androidx.annotation.Keep
import com.obsatro.online.sdk.annotations.PublicPreview

@Keep
@PublicPreview(byTheEndOf = "2021.06")
enum class OpeningHoursMode { NEXT_SEVEN_DAYS }
