package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.activity.ActivityResponse

/**
 * Only statusCode 200 saves the data and signals resultLiveData. Any other code, null included,
 * shows the server message. A Failure result only clears loading.
 */
suspend fun submitActivity(viewModel: AddActivityViewModel, activityFields: ActivityFields, userId: String) {
    viewModel.loadingLiveData.setValue(true)
    val activityRepository = viewModel.activityRepository
    val result = activityRepository.safeApiCall(ActivityRequest(activityRepository, userId, activityFields, null))
    if (result is ApiResult.Success<*>) {
        val response = result.response as ActivityResponse
        val statusCode = response.statusCode
        if (statusCode != null && statusCode == 200) {
            viewModel.prefs.saveActivityData(response.data?.activityResponseData)
            viewModel.resultLiveData.setValue(null)
        } else {
            viewModel.messageEvent.setValue(response.message)
        }
    }

    viewModel.loadingLiveData.setValue(false)
}
