/*
 * Holds geometry names with an optional zoom. Construction throws IllegalArgumentException unless
 * the zoom is null or between 0 and 22 inclusive.
 */
package com.obsatro.online.sdk.common.internal

data class OnlineAdditionalDataOptions (
    val geometries: List<String>,
    val geometryZoom: Int? = null
) {
	init {
		require(geometryZoom == null || geometryZoom in 0..22) {
			"geometryZoom must be in the range 1 and 20."
		}
	}

	override fun toString(): String {
		return "OnlineAdditionalDataOptions(geometries=$geometries, geometriesZoom=$geometryZoom)"
	}

	companion object {

	}
}
