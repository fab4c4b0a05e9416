package com.obsatro.online.sdk.common.internal

typealias f90 = LocationToggleListener
