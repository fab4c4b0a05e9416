package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.local.PreferenceDataHelper
import com.ralronex.lavevent.data.models.LocationData

class LocationViewModel(
    val liveStore: LiveStore,
    val activityRepository: ActivityRepository,
    val prefs: PreferenceDataHelper,
) : ScopedViewModel() {
    /**
     * The Void payload means refreshLiveData only signals and carries no value.
     */
    val refreshLiveData = MutableLiveEvent<Void>()
    val locationLiveData = MutableLiveEvent<LocationData>()
    val progressLiveData = BooleanLiveData<Boolean>()
}
