/*
 * Builds an activity-creation request from the form data and sends it through the repository's
 * API, returning the server's ActivityResponse. Unset location fields are sent as empty strings.
 */
package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.activity.ActivityResponse
import com.ralronex.lavevent.data.models.activity.AddActivityRequest

class AddActivityCoroutine(
    private val repository: ActivityRepository,
    private val formData: ActivityFormData
) {

    suspend operator fun invoke(): ActivityResponse {

        // The user id is sent as the request's first argument.
        val token = repository.userId()

        // When location is null, all four location fields become "". Otherwise coordinates are
        // sent as text, so a longitude of 12.5 is sent as "12.5".
        return repository.dependencies.api.createActivity(
            AddActivityRequest(
                token,
                formData.categoryName,
                formData.activityName,
                formData.description,
                formData.location?.locationName ?: "",
                formData.location?.subLocation ?: "",
                formData.location?.longitude?.toString() ?: "",
                formData.location?.latitude?.toString() ?: "",
                formData.startDateTime,
                formData.endDateTime,
                formData.budgetCode,
                formData.contributionCode,
                formData.genderInterest,
                formData.ageLimitMin,
                formData.ageLimitMax
            )
        )

    }
}
