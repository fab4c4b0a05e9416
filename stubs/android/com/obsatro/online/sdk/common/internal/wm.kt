// Stand-in for the Mapbox Maps SDK (not served by any registry here): its colour helper, under the
// short name the map code gives it.
package com.obsatro.online.sdk.common.internal

import android.graphics.Color
import java.util.Locale

object wm {
    /** A colour as the style's "rgba(r, g, b, a)" string. */
    fun a(color: Int): String = String.format(
        Locale.US, "rgba(%d, %d, %d, %.3f)",
        Color.red(color), Color.green(color), Color.blue(color), Color.alpha(color) / 255f
    )
}
