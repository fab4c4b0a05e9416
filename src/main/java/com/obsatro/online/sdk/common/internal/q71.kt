package com.obsatro.online.sdk.common.internal

typealias q71 = OnBoardingStateHandler
