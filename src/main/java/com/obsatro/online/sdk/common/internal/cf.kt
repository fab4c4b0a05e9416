package com.obsatro.online.sdk.common.internal

typealias cf = ObservingFragment
