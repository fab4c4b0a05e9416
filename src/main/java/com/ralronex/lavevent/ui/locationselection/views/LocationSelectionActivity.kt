/*
 * Drives a location search screen. onCreate inflates the layout and makes both close controls
 * finish with RESULT_CANCELED. It attaches a LocationAdapter to the recycler view and fills it
 * with the stored recent locations. It then hooks a SearchTextWatcher to the search box and passes
 * the view model's failure, results and e fields to W with their handlers. refreshLocationList
 * reloads the stored list, shows it in reverse order and switches between the empty-state message
 * and the recent-list header.
 */
package com.ralronex.lavevent.ui.locationselection.views

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.frendee.lavevent.R
import com.ralronex.lavevent.data.local.PreferenceDataHelper
import com.ralronex.lavevent.data.models.LocationData
import com.ralronex.lavevent.ui.custom.TypefaceEditText
import com.ralronex.lavevent.ui.custom.TypefaceTextView
import com.obsatro.online.sdk.common.internal.SearchResultsObserver
import com.obsatro.online.sdk.common.internal.ProgressVisibilityHandler
import com.obsatro.online.sdk.common.internal.SearchTextWatcher
import com.obsatro.online.sdk.common.internal.LocationSelectionHandler
import com.obsatro.online.sdk.common.internal.e
import com.obsatro.online.sdk.common.internal.LocationAdapter
import com.obsatro.online.sdk.common.internal.SearchViewModel
import com.obsatro.online.sdk.common.internal.m71
import com.obsatro.online.sdk.common.internal.BaseViewModelActivity
import com.obsatro.online.sdk.common.internal.LocationSelectionCallback
import kotlin.LazyThreadSafetyMode

class LocationSelectionActivity : BaseViewModelActivity() {

    /**
     * Lazy with no locking, so it must be read only on the main thread; it is public so handler
     * objects given this activity can reach it.
     */
    val viewModel: SearchViewModel by lazy(LazyThreadSafetyMode.NONE) {
        m71.A(this, SearchViewModel::class, null, null) as SearchViewModel
    }

    /**
     * These three are assigned in onCreate; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var locationAdapter: LocationAdapter
    lateinit var listLocation: ArrayList<LocationData>
    lateinit var preferenceDataHelper: PreferenceDataHelper

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_location_selection)
        // The !! throws NullPointerException here if no instance is returned, rather than later
        // inside refreshLocationList.
        preferenceDataHelper = PreferenceDataHelper.getInstance(this)!!
        findViewById<TypefaceTextView>(R.id.tvCancel).setOnClickListener {
            setResult(RESULT_CANCELED)
            finish()
        }
        findViewById<AppCompatImageView>(R.id.ivClose).setOnClickListener {
            // Unlike tvCancel, this close button also empties the search field before finishing.
            findViewById<TypefaceEditText>(R.id.etSearch).setText("")
            setResult(RESULT_CANCELED)
            finish()
        }
        findViewById<RecyclerView>(R.id.recyclerView).setLayoutManager(
            LinearLayoutManager(this@LocationSelectionActivity) as RecyclerView.LayoutManager
        )
        // Both lists start empty; refreshLocationList replaces them, so the adapter must exist
        // before that call.
        listLocation = ArrayList<LocationData>()
        locationAdapter = LocationAdapter(
            ArrayList<LocationData>(),
            LocationSelectionHandler(this)
        )
        findViewById<RecyclerView>(R.id.recyclerView).setAdapter(
            locationAdapter as RecyclerView.Adapter<out RecyclerView.ViewHolder?>?
        )
        // Called before the search listener is attached, so recent locations show before any
        // typing.
        refreshLocationList()
        findViewById<TypefaceEditText>(R.id.etSearch).addTextChangedListener(SearchTextWatcher(this))

        W(viewModel.failureEvent, LocationSelectionCallback(this))

        W(viewModel.searchResults, SearchResultsObserver(this))

        W(viewModel.e, ProgressVisibilityHandler(this))
    }

    fun refreshLocationList() {
        listLocation = preferenceDataHelper.getListLocation()
        // Reverses in place, e.g. stored [A, B, C] is shown as [C, B, A].
        listLocation.reverse()

        // Hand the recent locations to the adapter
        locationAdapter.d = listLocation
        // The whole list was swapped, so every row is redrawn rather than only changed items.
        locationAdapter.notifyDataSetChanged()

        // An empty list shows the no-recent-searches message and hides the header and divider;
        // otherwise the message is hidden and both are shown.
        if (listLocation.isEmpty()) {
            findViewById<TypefaceTextView>(R.id.tvNoSearch).text =
                getString(R.string.no_recent_searches_found)
            findViewById<TypefaceTextView>(R.id.tvNoSearch).visibility =
                View.VISIBLE
            findViewById<TypefaceTextView>(R.id.tvRecent).visibility =
                View.GONE
            findViewById<View>(R.id.divider).visibility = View.GONE
        } else {
            findViewById<TypefaceTextView>(R.id.tvNoSearch).visibility =
                View.GONE
            findViewById<TypefaceTextView>(R.id.tvRecent).visibility =
                View.VISIBLE
            findViewById<View>(R.id.divider).visibility = View.VISIBLE
        }
    }
}
