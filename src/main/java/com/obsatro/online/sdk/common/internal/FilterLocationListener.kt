package com.obsatro.online.sdk.common.internal

import com.frendee.lavevent.R
import com.ralronex.lavevent.data.models.filter.FilterRequest
import com.ralronex.lavevent.ui.filter.FilterActivity

/**
 * Set before requesting updates again.
 */
class FilterLocationListener(val activity: FilterActivity) : LocationFixCallback<LocationFix> {
    override fun onFailure(exception: Exception) {
        activity.showMessage(activity.getString(R.string.error_recognize_location))
        activity.locationSwitchSuppressed = true
        activity.requestLocationUpdates()
    }

    override fun onSuccess(result: LocationFix) {
        val myLocation = result.lastLocation
        // A fix without a last location posts nothing and shows no message.
        if (myLocation!=null){
            val  request = FilterRequest()
            // Throws if no user data is stored.
            request.userSeqId = activity.pref.userData!!.userSeqID
            request.categoryName=""
            request.myLocation="true"
            request.address = ""
            // Default search: 50-mile radius around the fix, ages 18 to 90, other filters empty.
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
            activity.viewModel.postFilterData(request)
        }
    }
}
