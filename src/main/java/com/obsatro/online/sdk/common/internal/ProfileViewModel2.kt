/*
 * As soon as it is constructed, the view model starts ProfileViewModelInitLambda in its own scope
 * and passes itself to it.
 */
package com.obsatro.online.sdk.common.internal

import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData

class ProfileViewModel2(
  private val profileRepository: ProfileRepository
) : ScopedViewModel() {

    private val userNameLiveData = MutableLiveData<String>()

    init {
        scope.launch(block = ProfileViewModelInitLambda(this))
    }

}
