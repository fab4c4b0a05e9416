/*
 * Chooses an initial EmailEvent from stored user data when constructed, and publishes each later
 * state change through one live event stream.
 */
package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.local.PreferenceDataHelper
import androidx.lifecycle.MutableLiveData

class AuthViewModel(prefDatHelper: PreferenceDataHelper, val authRepository: AuthRepository) : ScopedViewModel() {
    val stateLiveData = MutableLiveEvent<EmailEvent>()

    var roomId = ""
    var roomPassword = ""
    val loading2 = MutableLiveData<Boolean>()
    val errorEvents = MutableLiveEvent<Void>()

    init {
        val userData = prefDatHelper.getUserData()
        // Missing user data emits Retry; a non-blank email emits Back; a null or blank email emits
        // nothing.
        if (userData == null) {
            setState(EmailEvent.Retry)
        } else {
            userData.email?.isNotBlank()?.let { if (it) setState(EmailEvent.Back) }
        }
    }

    fun setState(state: EmailEvent) {
        stateLiveData.emit(state)
    }
}
