/*
 * Sends a filter request to the API and marks loading while it runs. Only a Success result with
 * status 200 copies the request's fields into a FilterResponseData, stores it through prefs and
 * signals refreshLiveData. Other statuses and non-success results save nothing, and loading is
 * cleared at the end either way.
 */
package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.filter.FilterRequest
import com.ralronex.lavevent.data.models.filter.FilterResponseData

suspend fun LocationViewModel.saveFilter(filterRequest: FilterRequest) {
    // postValue can be called from a background thread, which a suspend function may be running
    // on.
    loading.postValue(true)
    val response = activityRepository.execute { activityRepository.dependencies.api.setFilter(filterRequest) }
    when (response) {
        is ApiResult.Success -> {
            when (response.response.statusCode) {
                200 -> {
                    // Field names differ between the request and the saved model, so each field is
                    // copied by hand. For example, latitude becomes lat and ageMinLimit becomes
                    // ageLimitMin.
                    val savedFilter = FilterResponseData()
                    savedFilter.userSeqId = filterRequest.userSeqId
                    savedFilter.categoryName = filterRequest.categoryName
                    savedFilter.myLocation = filterRequest.myLocation
                    savedFilter.address = filterRequest.address
                    savedFilter.lat = filterRequest.latitude
                    savedFilter.long = filterRequest.longitude
                    savedFilter.miles = filterRequest.miles
                    savedFilter.startDateTime = filterRequest.startDate
                    savedFilter.endDateTime = filterRequest.endDate
                    savedFilter.ageLimitMin = filterRequest.ageMinLimit
                    savedFilter.ageLimitMax = filterRequest.ageMaxLimit
                    savedFilter.genderInterest = filterRequest.genderInterestMask
                    savedFilter.budgetCode = filterRequest.budgetCode
                    savedFilter.contributionCode = filterRequest.contributionCode

                    prefs.saveFilterData(savedFilter)
                    // Posting null only notifies observers. The value itself carries no data.
                    refreshLiveData.postValue(null)
                }
            }

        }
        else -> {}
    }
    // This runs after every returned result. An exception thrown from execute would skip it, and
    // loading would stay true.
    loading.postValue(false)
}
