package com.obsatro.online.sdk.common.internal

import kotlinx.coroutines.launch

class ProfileViewModel3(
    private val profileRepository: ProfileRepository
) : ScopedViewModel() {

    private val profileLiveData = BooleanLiveData<List<BlockedUserEntity?>?>()

    val errorMessage = EventQueue<String?>()

    init {
        // Loading starts as soon as the view model is created.
        scope.launch {

            try {

                val result = profileRepository.getBlockedUsers()

                profileLiveData.postData(result)

            } catch (e: Exception) {

                // A failure sends its message, which may be null, to errorMessage.
                errorMessage.setEvent(e.message)

            }

        }
    }
}
