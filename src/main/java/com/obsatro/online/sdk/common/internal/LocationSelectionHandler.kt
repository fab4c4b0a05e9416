/*
 * Handles a pick from the location list: takes the location at the given index, appends it to the
 * JSON list saved in preferences when the search field has text, returns it under "location_extra"
 * and closes the activity.
 */
package com.obsatro.online.sdk.common.internal

import android.app.Activity
import android.content.Intent
import com.frendee.lavevent.R
import com.google.gson.Gson
import com.ralronex.lavevent.ui.custom.TypefaceEditText
import com.ralronex.lavevent.ui.locationselection.views.LocationSelectionActivity

class LocationSelectionHandler(val activity: LocationSelectionActivity) :
    Function1<Int, Unit> {
    override fun invoke(figcaption: Int) {
        val location = activity.listLocation[figcaption]
        val searchText: CharSequence? = activity.findViewById<TypefaceEditText>(R.id.etSearch).text
        if (searchText.toString().isNotEmpty()) {
            val list = activity.preferenceDataHelper.getListLocation()
            list.add(location)
            val helper = activity.preferenceDataHelper
            // Store the updated list as JSON under the "location" key.
            val json = Gson().toJson(list)
            helper.prefsHelper.putString("location", json)
        }
        // The result is set before finish() so the calling activity receives it.
        val i = Intent()
        i.putExtra("location_extra", location)
        activity.setResult(Activity.RESULT_OK, i)
        activity.finish()
    }
}
