package com.obsatro.online.sdk.common.internal

typealias eh1 = ReferralSuccessFragment
