package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.activity.ActivityResponse

/**
 * Only statusCode 200 saves the data and signals resultLiveData. Any other code, null included,
 * shows the server message. An Error result only clears loading.
 */
suspend fun submitActivity(viewModel: RewardsViewModel, activityFields: ActivityFormData, activitySeqId: String) {
    viewModel.loading.postValue(true)
    val activityRepository = viewModel.activityRepository
    val result = activityRepository.execute(SaveActivityLambda(activityRepository, activitySeqId, activityFields))
    if (result is ApiResult.Success) {
        val response = result.response
        val statusCode = response.statusCode
        if (statusCode != null && statusCode == 200) {
            viewModel.prefs.saveActivityData(response.data?.activityResponseData)
            viewModel.resultLiveData.postValue(null)
        } else {
            viewModel.messages.postValue(response.message)
        }
    }

    viewModel.loading.postValue(false)
}
