package com.obsatro.online.sdk.common.internal

typealias ij0 = MapViewModel

/** The home screen's view model, which its tabs share. */
typealias ChatViewModel = MapViewModel

/** Location settings are off: HomeActivity asks to switch them on. */
val ij0.l get() = refreshSignal

/** The map tab clears the drawn route by it when location is not granted. */
val ij0.getIsDrawRouteLiveData get() = refreshSignal
