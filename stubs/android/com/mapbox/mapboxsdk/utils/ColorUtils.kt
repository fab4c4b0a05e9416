// Stand-in for the Mapbox Maps SDK (not served by any registry here); no renderer: it draws nothing.
package com.mapbox.mapboxsdk.utils

import android.graphics.Color
import java.util.Locale

object ColorUtils {
    /** A colour as the style text "rgba(r, g, b, alpha)", alpha from 0 to 1. */
    @JvmStatic
    fun colorToRgbaString(color: Int): String = String.format(
        Locale.US, "rgba(%d, %d, %d, %.3f)",
        Color.red(color), Color.green(color), Color.blue(color), Color.alpha(color) / 255f
    )
}
