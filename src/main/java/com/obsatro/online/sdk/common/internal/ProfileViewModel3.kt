/*
 * Fetches the blocked-user list once, when the view model is created, and publishes either the
 * list or the error's message.
 */
package com.obsatro.online.sdk.common.internal

import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData

class ProfileViewModel3(
    val profileRepository: ProfileRepository
) : ScopedViewModel() {

    val profileLiveData = MutableLiveData<List<BlockedUserEntity?>?>()

    val errorMessage = MutableLiveEvent<String?>()

    /** The id of each user unblocked here. */
    val unblocked = MutableLiveEvent<String>()

    init {
        scope.launch {

            try {

                val result = profileRepository.getBlockedUsers()

                // postValue can be called from any thread, whichever dispatcher scope uses. A null
                // result is published as is.
                profileLiveData.postValue(result)

            } catch (e: Exception) {

                // The message may be null, which errorMessage accepts.
                errorMessage.postValue(e.message)

            }

        }
    }
}
