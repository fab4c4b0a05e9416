/*
 * Text watcher for the location search screen that acts only after the text changes. A non-blank
 * query shows the clear icon and starts a search in the view model's scope. A blank query hides
 * the progress bar and the clear icon and reloads the location list.
 */
package com.obsatro.online.sdk.common.internal

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatImageView

import com.frendee.lavevent.R
import com.ralronex.lavevent.ui.custom.TypefaceEditText
import com.ralronex.lavevent.ui.locationselection.views.LocationSelectionActivity

import kotlinx.coroutines.launch

class SearchTextWatcher(private val activity: LocationSelectionActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(editable: Editable?) {
        // Reads the search field by id instead of using editable, and trims it, so input made only
        // of whitespace takes the empty branch.
        val query = activity.findViewById<TypefaceEditText>(R.id.etSearch).text.toString().trim()
        if (query.isNotEmpty()) {
            activity.findViewById<AppCompatImageView>(R.id.ivClose).visibility = View.VISIBLE

            val viewModel = activity.viewModel
            // Each change launches a new search, and earlier launches are not cancelled here, so
            // several searches can run at once.
            viewModel.scope.launch { viewModel.searchLocations(query) }
        } else {
            activity.findViewById<ProgressBar>(R.id.progressBar).setVisible(false)
            activity.findViewById<AppCompatImageView>(R.id.ivClose).visibility = View.GONE
            activity.refreshLocationList()
        }
    }
}
