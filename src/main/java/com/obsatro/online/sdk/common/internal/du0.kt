package com.obsatro.online.sdk.common.internal

typealias du0 = LocationSelectionHandler
