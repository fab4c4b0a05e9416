package com.obsatro.online.sdk.common.internal

/** The home screen's view model, which its tabs share. */
typealias ChatViewModel = MapViewModel
