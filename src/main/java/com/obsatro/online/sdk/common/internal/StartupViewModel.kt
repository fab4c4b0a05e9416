/*
 * Chooses where the app starts from saved preferences and emits the choice on state. The logged-in
 * flag is checked first, then whether stored user data has an email.
 */
package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.local.PreferenceDataHelper

class StartupViewModel(
    private val versionRepository: DependencyFragment,
    private val prefs: PreferenceDataHelper,
) : ScopedViewModel() {

    val state = MutableLiveEvent<ProfileStepResult>()

    fun resolveStartDestination() {
        // The flag reads as false if it was never written.
        val isLoggedIn: Boolean = prefs.prefsHelper.preferences.getBoolean("user_logged_in", false)
        if (isLoggedIn) {
            state.emit(ProfileStepResult.Initial)
            return
        }

        // This needs a stored user with a non-empty email, and it reads getUserData twice.
        val hasUserData = prefs.getUserData() != null &&
                !prefs.getUserData()?.email.isNullOrEmpty()
        if (hasUserData) {
            state.emit(ProfileStepResult.Skipped)
        } else {
            state.emit(ProfileStepResult.Completed)
        }
    }
}
