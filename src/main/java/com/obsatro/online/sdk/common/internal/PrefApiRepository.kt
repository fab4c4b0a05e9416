package com.obsatro.online.sdk.common.internal

typealias PrefApiRepository = BlockUserPresenter
