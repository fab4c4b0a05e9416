/*
 * Cancels one activity through the view model's repository, showing loading meanwhile; status 200
 * posts a null navigation signal, while other statuses and errors post a message.
 */
package com.obsatro.online.sdk.common.internal

class DeleteActivityCall(private  val userViewModel: MatchesViewModel4,private  val deleteActivityUrl: String)  {
    suspend operator fun invoke() {
        userViewModel.loading.postValue(true)

        when (val response = userViewModel.activityRepository.cancelActivity(deleteActivityUrl)) {
            is ApiResult.Error -> userViewModel.messages.postValue(response.exception.message)
            is ApiResult.Success -> {
                when (response.response.statusCode) {
                    200 -> userViewModel.navigateSignal.postValue(null)
                    else -> userViewModel.messages.postValue(response.response.message)
                }
            }
        }

        // Runs after both result branches, so loading is cleared whether the cancel succeeded or
        // failed.
        userViewModel.loading.postValue(false)
    }

    }
