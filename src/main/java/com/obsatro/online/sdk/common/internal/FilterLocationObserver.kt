package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.LocationData
import com.ralronex.lavevent.ui.filter.FilterActivity

/** The place that the device's fix resolves to becomes the filter's location. */
class FilterLocationObserver(private val activity: FilterActivity) : (LocationData) -> Unit {
    override fun invoke(location: LocationData) = activity.setLocation(location)
}
