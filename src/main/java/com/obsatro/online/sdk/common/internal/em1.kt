package com.obsatro.online.sdk.common.internal

typealias em1 = RewardListAdapter
