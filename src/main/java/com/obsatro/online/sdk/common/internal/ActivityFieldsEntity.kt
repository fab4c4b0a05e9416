package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.LocationData

/**
 * Field values of an activity.
 */
data class ActivityFieldsEntity(
    val categoryName: String,
    val activityName: String,
    val description: String,
    val location: LocationData?,
    val startDateTime: String,
    val endDateTime: String,
    val budgetCode: String,
    val contributionCode: String,
    val genderInterest: String,
    val ageLimitMin: Int,
    val ageLimitMax: Int
)
