package com.obsatro.online.sdk.common.internal

/**
 * Structure containing geographic coordinates, name, address and entry points of a place.
 * Apart from geographic coordinate, all other params can be empty.
 * @property coordinate Geographic point representing location of this place
 * @property address Address of the place, if known.
 * @property  entryPoints Entry points of the place; empty by default.
 */
data class Place(
    val coordinate: GeoPoint, val name: String = "",
    val address: com.obsatro.online.sdk.common.internal.Address? = null, val entryPoints: List<EntryPoint> = emptyList()
)
