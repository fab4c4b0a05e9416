package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.filter.FilterRequest

/**
 * Suspend lambda that sends a [FilterRequest] to the API.
 */
class FilterRequestSuspendLambda(
    private val repository: ActivityRepository,
    private val filterRequest: FilterRequest
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        // The call's result is returned as Any?, so the caller must cast it to the expected
        // response type.
        return repository.remoteDataSource.apiService.applyFilterSettings(filterRequest)
    }
}
