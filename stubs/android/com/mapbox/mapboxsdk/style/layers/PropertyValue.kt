// Stand-in for the Mapbox Maps SDK (not served by any registry here); no renderer: it draws nothing.
// PropertyValue: one layer property by its style name, e.g. "icon-image".
package com.mapbox.mapboxsdk.style.layers

open class PropertyValue<T>(val name: String, val value: T)
