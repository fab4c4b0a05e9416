package com.obsatro.online.sdk.common.internal

typealias w90 = MilesSeekBarListener
