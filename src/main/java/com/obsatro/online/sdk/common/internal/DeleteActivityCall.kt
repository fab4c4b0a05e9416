package com.obsatro.online.sdk.common.internal

class DeleteActivityCall(private  val userViewModel: ActivityViewModel,private  val deleteActivityUrl: String)  {
    suspend operator fun invoke() {
        // Loading is raised before the call and cleared after either outcome.
        userViewModel.loading.update(true)

        when (val response = userViewModel.activityRepository.deleteActivity(deleteActivityUrl)) {
            is ApiResult.Failure -> userViewModel.messages.update(response.exception.message)
            is ApiResult.Success -> {
                // Only status 200 navigates away; any other status shows the server message.
                when (response.response.statusCode) {
                    200 -> userViewModel.navigateSignal.update(null)
                    else -> userViewModel.messages.update(response.response.message)
                }
            }
        }

        userViewModel.loading.update(false)
    }

    }
