package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.local.PreferenceDataHelper

class AuthViewModel(prefDatHelper: PreferenceDataHelper) : ScopedViewModel() {
    val stateLiveData = MutableLiveEvent<EmailEvent>()

    init {
        // No stored user gives Retry, and a non-blank email gives Back. A null or blank email
        // leaves the state unset.
        val userData = prefDatHelper.userData
        if (userData == null) {
            setState(EmailEvent.Retry)
        } else {
            userData.email?.isNotBlank()?.let { if (it) setState(EmailEvent.Back) }
        }
    }

    fun setState(state: EmailEvent) {
        stateLiveData.update(state)
    }
}
