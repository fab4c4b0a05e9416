package com.obsatro.online.sdk.common.internal

typealias vc0 = android.app.Activity
