package com.obsatro.online.sdk.common.internal

typealias gh1 = ProfileViewModel

// The name that ReferralActivity observes its description by.
val gh1.i get() = spannedText
