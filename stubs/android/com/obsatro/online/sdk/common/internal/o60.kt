// Stand-in for the Mapbox Maps SDK (not served by any registry here): Expression, under the short name the map code gives it.
package com.obsatro.online.sdk.common.internal

typealias o60 = com.mapbox.mapboxsdk.style.expressions.Expression
