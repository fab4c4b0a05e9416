/*
 * Receives location-engine results for the explore screen and passes them to its presenter and
 * view model. On success with a location, it closes any open dialog and stores the coordinates as
 * LocationData in the presenter and the raw location in the view model. Only after that does it
 * notify the presenter, and only if the presenter is waiting. On failure it logs the error and
 * replaces any open dialog with an error dialog.
 */
package com.obsatro.online.sdk.common.internal

import com.frendee.lavevent.R
import com.mapbox.android.core.location.LocationEngineCallback
import com.mapbox.android.core.location.LocationEngineResult
import com.ralronex.lavevent.data.models.LocationData
import timber.log.Timber

class LocationResultListener(private val fragment: ExploreFragment) :
    LocationEngineCallback<LocationEngineResult> {

    override fun onSuccess(locationResult: LocationEngineResult) {
        locationResult.location?.let {
            fragment.alertDialog?.dismiss()
            fragment.alertDialog = null
            val presenter = fragment.presenter as ExplorePresenter
            val data = LocationData()
            data.latitude = it.latitude
            data.longitude = it.longitude
            presenter.locationData = data
            fragment.exploreViewModel.position = it
            if (presenter.awaitingLocation) {
                presenter.onLocationReceived(data)
            }
        }
    }

    override fun onFailure(exception: Exception) {
        Timber.e(exception)
        fragment.alertDialog?.dismiss()
        fragment.alertDialog =
            DialogUtils.showErrorDialog(fragment.requireContext(), fragment.getString(R.string.error_recognize_location), null)
    }

}
