/*
 * Calls cancelActivity for the given id while loading is true. On success it signals the view
 * model according to the response's status code.
 */
package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.user.UserResponse

class UserFetchCoroutine(
    private val viewModel: MatchesViewModel4,
    private val userId: String
) {

    suspend operator fun invoke() {

        viewModel.loading.value = true
        val user = viewModel.activityRepository.cancelActivity(userId)

        if (user is ApiResult.Success<*>) {

            // Status 200 fires navigateSignal and 451 fires refreshSignal. Any other status, or a
            // result that is not a success, signals nothing.
            when ((user.response as UserResponse).statusCode) {

                200 ->
                    viewModel.navigateSignal.value = null

                451 ->
                    viewModel.refreshSignal.value = null
            }
        }

        viewModel.loading.value = false
    }

}
