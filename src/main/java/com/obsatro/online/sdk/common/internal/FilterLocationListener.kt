/*
 * Receives a location fix for the filter screen and turns it into a filter request that the
 * screen's view model saves. On failure it shows an error, sets the switch-suppression flag and
 * calls requestLocationUpdates again.
 */
package com.obsatro.online.sdk.common.internal

import com.frendee.lavevent.R
import com.mapbox.android.core.location.LocationEngineCallback
import com.mapbox.android.core.location.LocationEngineResult
import com.ralronex.lavevent.data.models.filter.FilterRequest
import com.ralronex.lavevent.ui.filter.FilterActivity
import kotlinx.coroutines.launch

class FilterLocationListener(val activity: FilterActivity) : LocationEngineCallback<LocationEngineResult> {
    override fun onFailure(exception: Exception) {
        activity.showMessage(activity.getString(R.string.error_recognize_location))
        activity.locationSwitchSuppressed = true
        activity.requestLocationUpdates()
    }

    override fun onSuccess(result: LocationEngineResult) {
        val myLocation = result.location
        // A result without a location is ignored, so no filter is saved and no message is shown.
        if (myLocation!=null){
            val  request = FilterRequest()
            // The user data is force-unwrapped, so this throws if no user data is stored.
            request.userSeqId = activity.pref.getUserData()!!.userSeqID
            request.categoryName=""
            request.myLocation="true"
            request.address = ""
            // The request is centred on the device position, with a 50-mile radius, ages 18 to 90
            // and every other field blank.
            request.miles=50
            request.latitude= myLocation.latitude.toString()
            request.longitude = myLocation.longitude.toString()
            request.startDate = ""
            request.endDate= ""
            request.ageMinLimit=18
            request.ageMaxLimit=90
            request.genderInterestMask=""
            request.budgetCode=""
            request.contributionCode=""
            // Saving runs as a coroutine in the view model's scope, so this callback returns
            // before the filter is stored.
            activity.viewModel.let { viewModel -> viewModel.scope.launch { viewModel.saveFilter(request) } }
        }
    }
}
