/*
 * Keeps repository and store references, forwards prefs to PreferencesViewModel, and exposes a
 * payload-less completion event.
 */
package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.local.PreferenceDataHelper

class LoginViewModel(
    val authRepository: DependencyViewModel,
    val liveStore: LiveStore,
    prefs: PreferenceDataHelper
) : PreferencesViewModel(prefs) {

    val completionSignal = MutableLiveEvent<Void?>()

}
