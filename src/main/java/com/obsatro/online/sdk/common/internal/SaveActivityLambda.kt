/*
 * Sends an edit of an existing activity. On invoke it builds an ActivityResponseData from the form
 * data, the repository's current user id and the given activitySeqId, then suspends until the
 * API's editActivity returns that response. Nothing here catches errors, so a failed call reaches
 * the caller as an exception.
 */
package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.activity.ActivityResponse
import com.ralronex.lavevent.data.models.activity.ActivityResponseData

class SaveActivityLambda(
    val source: ActivityRepository,
    val activitySeqId: String,
    val formData: ActivityFormData
) : suspend () -> ActivityResponse {
    override suspend fun invoke(): ActivityResponse {
        return source.dependencies.api.editActivity(ActivityResponseData().apply {
            userSeqId = source.userId()
            this.activitySeqId = this@SaveActivityLambda.activitySeqId
            categoryName = formData.categoryName
            activityName = formData.activityName
            desc = formData.description
            // Without a location, the name, address and both coordinates are sent as empty
            // strings; coordinates otherwise go as their toString text.
            locationName = formData.location?.locationName ?: ""
            locationAddress = formData.location?.subLocation ?: ""
            long = formData.location?.longitude?.toString() ?: ""
            lat = formData.location?.latitude?.toString() ?: ""
            startDateTime = formData.startDateTime
            endDateTime = formData.endDateTime
            budgetCode = formData.budgetCode
            contributionCode = formData.contributionCode
            genderInterest = formData.genderInterest
            ageLimitMin = formData.ageLimitMin
            ageLimitMax = formData.ageLimitMax
        })
    }
}
