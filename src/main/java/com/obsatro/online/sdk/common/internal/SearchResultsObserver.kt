package com.obsatro.online.sdk.common.internal

import android.view.View
import com.frendee.lavevent.R
import com.ralronex.lavevent.data.models.LocationData
import com.ralronex.lavevent.ui.custom.TypefaceEditText
import com.ralronex.lavevent.ui.custom.TypefaceTextView
import com.ralronex.lavevent.ui.locationselection.views.LocationSelectionActivity

/**
 * Lists the places found, in place of the recent ones, while the search box still holds the query
 * that found them; an answer to an older query is dropped.
 */
class SearchResultsObserver(private val activity: LocationSelectionActivity) : (Pair<List<LocationData>, String>) -> Unit {
    override fun invoke(result: Pair<List<LocationData>, String>) {
        val (places, query) = result
        if (activity.findViewById<TypefaceEditText>(R.id.etSearch).text.toString().trim() != query) return
        activity.listLocation = ArrayList(places)
        activity.locationAdapter.d = activity.listLocation
        activity.locationAdapter.notifyDataSetChanged()
        val noResult = activity.findViewById<TypefaceTextView>(R.id.tvNoSearch)
        noResult.text = activity.getString(R.string.no_places_found)
        noResult.visibility = if (places.isEmpty()) View.VISIBLE else View.GONE
        activity.findViewById<TypefaceTextView>(R.id.tvRecent).visibility = View.GONE
        activity.findViewById<View>(R.id.divider).visibility = View.GONE
    }
}
