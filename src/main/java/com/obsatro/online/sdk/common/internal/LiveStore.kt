package com.obsatro.online.sdk.common.internal

import androidx.lifecycle.map
import com.ralronex.lavevent.data.models.user.LoginSignUpRequest
import com.ralronex.lavevent.data.models.user.ResponseData

/** App-wide state that outlives screens. */
class LiveStore {
    /** Set to null when the back end refuses the session (401): every open activity then logs out. */
    val user = MutableLiveEvent<ResponseData?>()
    val logoutEvent = user.map { }
    /** The last sign-up request, which the code screen sends again to resend the code. */
    val signUpRequest = MutableLiveEvent<LoginSignUpRequest>()
    /** The FRND balance last read from the back end (wallet, history, redeemed codes). */
    val balance = MutableLiveEvent<Double>()
}
