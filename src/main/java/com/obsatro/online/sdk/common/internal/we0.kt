package com.obsatro.online.sdk.common.internal

typealias we0 = GenderSelectionFragment
