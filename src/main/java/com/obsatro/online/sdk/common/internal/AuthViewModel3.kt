/*
 * View model over preferences that keeps an auth repository and exposes logoutEvent for observers
 * of EmailEvent values.
 */
package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.local.PreferenceDataHelper

class AuthViewModel3(
    val authRepository: DependencyViewModel,
    prefs: PreferenceDataHelper,
) : PreferencesViewModel(prefs) {

    val logoutEvent = MutableLiveEvent<EmailEvent>()

}
