// Stand-in for the Mapbox Maps SDK (not served by any registry here); no renderer: it draws nothing.
package com.mapbox.mapboxsdk.style.layers

class SymbolLayer(id: String, sourceId: String) : Layer(id, sourceId)
