/*
 * Loads the invite code once, when the view model is created, and publishes it through inviteCode
 * while loading is raised around the call.
 */
package com.ralronex.lavevent.ui.invite

import com.obsatro.online.sdk.common.internal.ApiResult
import com.obsatro.online.sdk.common.internal.ProfileRepository
import com.obsatro.online.sdk.common.internal.ScopedViewModel
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData

/** The signed-in user's invite code (Profile/GetInviteCode), read when the screen opens. */
class InviteFriendsViewModel(private val profileRepository: ProfileRepository) : ScopedViewModel() {

    val inviteCode = MutableLiveData<String>()

    init {
        scope.launch {
            loading.postValue(true)
            val result = profileRepository.execute {
                profileRepository.dependencies.api.getInviteCode(profileRepository.userId())
            }
            // A success posts the code. An error posts the exception's message to messages instead
            // and leaves inviteCode empty.
            when (result) {
                is ApiResult.Success -> inviteCode.postValue(result.response.data.responseData.inviteCode)
                is ApiResult.Error -> messages.postValue(result.exception.message)
            }
            // Reached after either branch, so loading is cleared whatever the outcome.
            loading.postValue(false)
        }
    }
}
