package com.obsatro.online.sdk.common.internal

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

// What SettingsActivity reads the switches' state by: the state that an event carries.
val NotificationSettingsViewModel.switchState: LiveData<SwitchState> get() = MediatorLiveData<SwitchState>().apply {
    addSource(profileState) { if (it is SwitchEvent.ResetSwitches) value = it.state else if (it is SwitchEvent.RequestUnsuccessful) value = it.state }
}
