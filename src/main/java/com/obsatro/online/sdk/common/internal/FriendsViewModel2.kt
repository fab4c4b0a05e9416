/*
 * A view model that feeds the store's balance LiveData into statusText through a MediatorObserver.
 * On construction it launches two coroutines in its own scope, LoadFriendsList and LoadingState.
 */
package com.obsatro.online.sdk.common.internal

import kotlinx.coroutines.launch
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

class FriendsViewModel2(
    val frndRepository: WalletSyncUseCase,
    liveStore: LiveStore,
) : ScopedViewModel() {


    val isOwnProfile = MutableLiveData<List<TransactionHistoryEntity>>()


   val statusText = MediatorLiveData<String>().apply {
        addSource(liveStore.balance, MediatorObserver(this, 1))
    }

    init {
        scope.launch(block = LoadFriendsList(this, 0, null))
        scope.launch(block = LoadingState(this, null))
    }

}
