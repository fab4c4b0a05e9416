package com.obsatro.online.sdk.common.internal

typealias ContextColors = androidx.core.content.ContextCompat
