// Stand-in for the Mapbox Maps SDK (not served by any registry here); no renderer: it draws nothing.
// Layer: which source it shows, with its properties and filter kept as given.
package com.mapbox.mapboxsdk.style.layers

import com.mapbox.mapboxsdk.style.expressions.Expression

abstract class Layer(val id: String, val sourceId: String) {
    private val properties = linkedMapOf<String, PropertyValue<*>>()
    private var filter: Expression? = null

    fun setProperties(vararg values: PropertyValue<*>) {
        values.forEach { properties[it.name] = it }
    }

    fun setFilter(filter: Expression) {
        this.filter = filter
    }
}
