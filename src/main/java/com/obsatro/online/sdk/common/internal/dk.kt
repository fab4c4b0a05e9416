package com.obsatro.online.sdk.common.internal

typealias dk = NoInternetDialogLambda
