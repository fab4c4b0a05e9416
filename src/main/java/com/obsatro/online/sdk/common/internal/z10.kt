package com.obsatro.online.sdk.common.internal

typealias z10 = ApiPagingListener
