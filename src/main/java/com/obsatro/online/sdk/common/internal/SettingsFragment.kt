package com.obsatro.online.sdk.common.internal

/** The profile tab, as the blocked-users click handler names it. */
typealias SettingsFragment = ProfileFragment
