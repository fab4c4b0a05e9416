package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.local.PreferenceDataHelper
import androidx.lifecycle.MutableLiveData

/**
 * The profile tab's view model: the signed-in user's name and picture, deleting the account and
 * logging out.
 */
class UserViewModel(
    val repository: ProfileRepository,
    val prefs: PreferenceDataHelper,
    val chatRepository: ChatRepository,
    val xmppConnectionManager: XmppConnectionManager,
) : ScopedViewModel() {

    val profile = MutableLiveData<ProfileEntity?>()
    val toasts = MutableLiveEvent<String>()
    /** Fires once the session has ended here: the tab opens sign-in. */
    val logoutEvent = MutableLiveEvent<Unit?>()

    val navigateTo get() = logoutEvent
    val isLoading get() = loading
    val successMessage get() = toasts
    val userRepository get() = repository
    val preferenceDataHelper get() = prefs
}
