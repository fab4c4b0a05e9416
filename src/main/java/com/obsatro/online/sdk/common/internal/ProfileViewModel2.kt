package com.obsatro.online.sdk.common.internal

import kotlinx.coroutines.launch

class ProfileViewModel2(
  private val profileRepository: ProfileRepository
) : ScopedViewModel() {

    private val userNameLiveData = BooleanLiveData<String>()

    init {
        // Initial loading starts as soon as the view model is created.
        scope.launch(block = ProfileViewModelInitLambda(this))
    }

}
