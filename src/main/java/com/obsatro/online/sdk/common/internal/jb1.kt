package com.obsatro.online.sdk.common.internal

typealias jb1 = PhotoAction
