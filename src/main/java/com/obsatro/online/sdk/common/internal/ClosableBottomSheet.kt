package com.obsatro.online.sdk.common.internal

/** The rating sheet that the dismiss branch of ViewClickRouter closes. */
typealias ClosableBottomSheet = RateReviewDialogFragment
