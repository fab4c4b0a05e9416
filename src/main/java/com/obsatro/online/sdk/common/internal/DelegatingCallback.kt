package com.obsatro.online.sdk.common.internal

import androidx.lifecycle.Observer
import com.mapbox.mapboxsdk.geometry.LatLng
import com.ralronex.lavevent.ui.activity_detail.views.ActivityDetailActivity

/**
 * Observes for two screens; kind selects the branch in onChanged. Its members for other libraries'
 * internals stand in DelegatingCallbackInternals.kt, kept out of the build.
 */
class DelegatingCallback(
    private val target: Any,
    private val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        // Kind 6 expects a String for an ActivityDetailActivity. Any other kind expects a LatLng
        // for an ExploreFragment. A mismatch fails the cast.
        when (kind) {
            6 -> {
                val activity = target as ActivityDetailActivity
                val message = value as String
                DialogUtils.showErrorDialog(activity, message, null)
            }

            else -> {
                val fragment = target as ExploreFragment
                val location = value as LatLng
                val presenter = fragment.presenter as ExplorePresenter
                presenter.fetchActivities(location, true, true)
            }
        }
    }
}
