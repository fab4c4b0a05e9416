package com.obsatro.online.sdk.common.internal

typealias v90 = AgeRangeListener
