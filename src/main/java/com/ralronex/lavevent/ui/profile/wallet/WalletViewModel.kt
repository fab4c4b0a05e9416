package com.ralronex.lavevent.ui.profile.wallet

import com.obsatro.online.sdk.common.internal.LiveStore
import com.obsatro.online.sdk.common.internal.MediatorObserver
import com.obsatro.online.sdk.common.internal.ScopedViewModel
import com.obsatro.online.sdk.common.internal.SuspendTaskLambda2
import com.obsatro.online.sdk.common.internal.WalletSyncUseCase
import com.ralronex.lavevent.data.local.PreferenceDataHelper
import com.ralronex.lavevent.data.models.user.Image
import kotlinx.coroutines.launch
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

/** The wallet: the balance as FRND text, and the signed-in user's name and first photo. */
class WalletViewModel(
    val walletSyncUseCase: WalletSyncUseCase,
    liveStore: LiveStore,
    prefs: PreferenceDataHelper,
) : ScopedViewModel() {

    val balanceText = MediatorLiveData<String>().apply {
        addSource(liveStore.balance, MediatorObserver(this, 1))
    }

    val profile = MutableLiveData<WalletUser>()

    init {
        prefs.getUserData()?.let { user ->
            profile.value = WalletUser(user.name ?: "", user.images?.firstOrNull() ?: Image())
        }
        scope.launch(block = SuspendTaskLambda2(this))
    }
}

/** The signed-in user as the wallet shows them: a the name, b the first photo. */
class WalletUser(val a: String, val b: Image)
