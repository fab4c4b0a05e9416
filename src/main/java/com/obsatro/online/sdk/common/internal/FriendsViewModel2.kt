package com.obsatro.online.sdk.common.internal

import kotlinx.coroutines.launch

class FriendsViewModel2(
    val frndRepository: WalletSyncUseCase,
    liveStore: LiveStore,
) : ScopedViewModel() {


    val isOwnProfile = BooleanLiveData<List<TransactionHistoryEntity>>()


   val statusText = TextTarget<String>().apply {
        addSource(liveStore.balance, MediatorObserver(this, 1))
    }

    /**
     * Both loads start as soon as the view model is created, each in its own coroutine on scope.
     */
    init {
        scope.launch(block = LoadFriendsList(this, 0, null))
        scope.launch(block = LoadingState(this, null))
    }

}
