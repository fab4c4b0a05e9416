package com.obsatro.online.sdk.common.internal

typealias r71 = AuthViewModel

// The name that OnBoardingActivity observes its screen state by.
val r71.g get() = stateLiveData
