/*
 * Exposes the user's notification switch settings as a one-shot event, built from stored
 * preferences when the view model is created.
 */
package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.local.PreferenceDataHelper

class NotificationSettingsViewModel(
    val profileRepository: ProfileRepository,
    val prefs: PreferenceDataHelper
) : ScopedViewModel() {

    val profileState = MutableLiveEvent<SwitchEvent>()

    /**
     * Publishes the initial state at construction, so observers receive a ResetSwitches event
     * before any later change.
     */
    init {
        profileState.value = SwitchEvent.ResetSwitches(buildSettings())
    }

    /**
     * When no user data is stored, the three notification flags default to true. The
     * isShowAllChats flag is read separately from shared preferences and defaults to false.
     */
    fun buildSettings(): SwitchState {
        val userData = prefs.getUserData()
        return SwitchState(
            userData?.notifyMyActivity ?: true,
            userData?.notifyAcceptMyRequest ?: true,
            userData?.messageNotification ?: true,
            prefs.prefsHelper.preferences.getBoolean("isShowAllChats", false)
        )
    }
}
