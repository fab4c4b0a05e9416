/*
 * Serializable interval between two java.util.Date values; nothing here checks that the start
 * comes before the end.
 */
package com.obsatro.online.sdk.search.time

import androidx.annotation.Keep
import com.obsatro.online.sdk.annotations.PublicPreview
import java.io.Serializable
import java.util.Date

@Keep
@PublicPreview(byTheEndOf = "2021.06")
data class TimeRange(
    val startDate: Date,
    val endDate: Date
) : Serializable
