package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.user.LoginSignUpRequest
import com.ralronex.lavevent.data.models.user.ResponseData

/** App-wide state that outlives screens. */
class LiveStore {
    /** Fires once when the session ends: the open activity logs out. */
    val logoutEvent = MutableLiveEvent<Unit>()

    /** Set to null when the back end refuses the session (401), which ends it. */
    val user = object : MutableLiveEvent<ResponseData?>() {
        override fun setValue(value: ResponseData?) {
            super.setValue(value)
            if (value == null) logoutEvent.value = Unit
        }
    }

    /** The last sign-up request, which the code screen sends again to resend the code. */
    val signUpRequest = MutableLiveEvent<LoginSignUpRequest>()
    /** The FRND balance last read from the back end (wallet, history, redeemed codes). */
    val balance = MutableLiveEvent<Double>()
}
