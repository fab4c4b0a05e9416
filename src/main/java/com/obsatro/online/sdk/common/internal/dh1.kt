package com.obsatro.online.sdk.common.internal

typealias dh1 = ReferralFragment
