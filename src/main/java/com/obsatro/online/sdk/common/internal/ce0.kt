package com.obsatro.online.sdk.common.internal

import android.content.Context
import android.view.View
import com.mapbox.android.core.location.LocationEngine
import com.mapbox.android.core.location.LocationEngineProvider

/** View visibility helpers and the location engine, under the names the screens call them by. */
object ce0 {
    fun o(context: Context): LocationEngine = LocationEngineProvider.getBestLocationEngine(context)

    fun q(view: View) = view.hide()

    fun t(view: View, visible: Boolean) = view.setVisible(visible)

    fun w(view: View) = view.show()

    fun setVisible(view: View, visible: Boolean) = view.setVisible(visible)
}

// The same helpers under the name that the report dialog calls them by.
typealias ViewUtils = ce0
