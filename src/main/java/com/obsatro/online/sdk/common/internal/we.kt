package com.obsatro.online.sdk.common.internal

typealias we = BaseViewModelActivity
