package com.obsatro.online.sdk.common.internal

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

typealias fq1 = NotificationSettingsViewModel

// The names that SettingsActivity reads it by: i the switches' state that an event carries, e its
// progress, d_3 its scope.
val fq1.i: LiveData<SwitchState> get() = MediatorLiveData<SwitchState>().apply {
    addSource(profileState) { if (it is SwitchEvent.ResetSwitches) value = it.state else if (it is SwitchEvent.RequestUnsuccessful) value = it.state }
}
