package com.obsatro.online.sdk.common.internal

typealias q41 = ActivityFinishCallback
