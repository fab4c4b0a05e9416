/*
 * Handles the result of a filter request for ExplorePresenter. Each outcome first hides the
 * loading indicator, then either stores and applies the returned filter data or shows an error
 * through the presenter's view. Both callbacks return before touching the view once it is
 * detached. A 404 body status or an unparsable latitude falls back to loading by the presenter's
 * last location, or sets locationPending when there is none.
 */
package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.filter.FilterResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ActivityFilterCallback(
    private val presenter: ExplorePresenter,
    private val useCache: Boolean,
    private val notifyOnly: Boolean
) : Callback<FilterResponse> {

    override fun onFailure(call: Call<FilterResponse>, t: Throwable) {
        // Returning first means a detached view gets no calls at all.
        if (!presenter.isViewAttached()) return
        presenter.view.showLoading(false)
        presenter.view.showFilterError()
    }

    override fun onResponse(call: Call<FilterResponse>, response: Response<FilterResponse>) {
        if (!presenter.isViewAttached()) return
        presenter.view.showLoading(false)

        if (response.isSuccessful) {
            val body = response.body()
            // The HTTP call can succeed while the body carries its own status code; a null body
            // gives a null status and falls into the else branch.
            when (body?.statusCode) {
                200 -> {
                    val data = body?.data?.filterResponseData
                    if (data != null) {
                        // An unparsable latitude falls back to the last known location
                        try {
                            // The parsed value is discarded: the call only checks that lat, when
                            // present, is numeric, e.g. "12.5" passes while "abc" throws and skips
                            // saving.
                            data.lat?.toDouble()
                        } catch (e: Exception) {
                            presenter.view.showFilterError()
                            presenter.lastLocation?.let { presenter.loadByLocation(it) } ?: run { presenter.locationPending = true }
                            return
                        }

                        // Data is saved before it is applied, and only after the latitude check
                        // passed; null data does neither and shows nothing more.
                        presenter.filterStore.saveFilterData(data)
                        presenter.applyFilter(data, useCache, false, notifyOnly)
                    }
                }
                451 -> {
                    presenter.view.showUnavailable()
                }
                404 -> {
                    presenter.view.showFilterError()
                    presenter.lastLocation?.let { presenter.loadByLocation(it) } ?: run { presenter.locationPending = true }
                }
                else -> presenter.view.showFilterError()
            }
        } else {
            presenter.view.showFilterError()
        }
    }
}
