package com.obsatro.online.sdk.common.internal

typealias ViewClickListener = CancelClickListener
