package com.obsatro.online.sdk.common.internal

typealias a8 = FormRestoreRunnable
