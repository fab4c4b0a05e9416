package com.obsatro.online.sdk.common.internal

/** The analytics events, as ProfileActivity logs them: fy0.w(name). */
typealias fy0 = AnalyticsLogger

fun fy0.w(name: String) = logEvent(name)
