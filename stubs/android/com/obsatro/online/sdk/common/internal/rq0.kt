// Stand-in for the Mapbox Maps SDK (not served by any registry here): a layer property (PropertyFactory's value), under the short name the map code gives it.
package com.obsatro.online.sdk.common.internal

typealias rq0<T> = com.mapbox.mapboxsdk.style.layers.PropertyValue<T>
