package com.obsatro.online.sdk.common.internal

typealias r90 = FilterLocationUpdater
