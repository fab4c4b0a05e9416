package com.obsatro.online.sdk.common.internal

typealias bj0 = TransactionAdapter
