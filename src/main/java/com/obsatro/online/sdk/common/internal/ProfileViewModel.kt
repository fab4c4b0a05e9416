/*
 * redeem launches RedeemReferralCodeCoroutine with this view model and the given code in the scope
 * from ScopedViewModel, which runs on Dispatchers.Default, so redeem returns at once; spannedText
 * is the event stream exposed alongside.
 */
package com.obsatro.online.sdk.common.internal

import android.text.SpannableString
import kotlinx.coroutines.launch

class ProfileViewModel(
    val profileRepository: UserRepository,
    val liveStore: LiveStore,
) : ScopedViewModel() {

    val spannedText: MutableLiveEvent<SpannableString> = MutableLiveEvent()

    fun redeem(code: String) {
        scope.launch { RedeemReferralCodeCoroutine(this@ProfileViewModel, code).run() }
    }

}
