/*
 * A view model that, as soon as it is created, launches a coroutine in its scope to run the FAQ
 * loading lambda.
 */
package com.obsatro.online.sdk.common.internal

import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData

class FriendsViewModel(val frndRepository: WalletSyncUseCase) : ScopedViewModel() {
    val friendsLiveData = MutableLiveData<List<FaqAdapter.FAQEntity>>()

    init {
        scope.launch {
            FaqLoadLambda(this@FriendsViewModel)()
        }
    }
}
