package com.obsatro.online.sdk.common.internal

typealias v3 = HostFragment
