/*
 * Base view model holding preference access plus observable loading, error and event state for
 * screens to extend.
 */
package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.local.PreferenceDataHelper
import androidx.lifecycle.MutableLiveData

open class PreferencesViewModel(
    val prefs: PreferenceDataHelper
): ScopedViewModel() {

    val loadingState = MutableLiveData<Boolean>()
    val errorState = MutableLiveEvent<String?>()

    val events = MutableLiveEvent<UiEvent?>()

    /**
     * Closed set of events, Loading and Done, pushed through events.
     */
    sealed class UiEvent {
        object Loading : UiEvent()
        object Done : UiEvent()
    }


}
