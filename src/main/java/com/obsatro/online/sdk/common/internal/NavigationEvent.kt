package com.obsatro.online.sdk.common.internal

/** Where a log-in leads: Home for a whole profile, else back through onboarding to profile creation. */
enum class NavigationEvent { Main, OnBoarding }
