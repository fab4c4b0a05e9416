package com.obsatro.online.sdk.common.internal

import kotlinx.coroutines.launch

class FriendsViewModel(private val frndRepository: WalletSyncUseCase) : ScopedViewModel() {
    val friendsLiveData = BooleanLiveData<List<FaqAdapter.FaqEntity>>()

    init {
        // Loading starts at construction, before any observer attaches.
        scope.launch {
            loadFriends()
        }
    }
}
