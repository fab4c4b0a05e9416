package com.obsatro.online.sdk.common.internal

typealias bj0 = TransactionAdapter

// The names that WalletHistoryActivity uses: d the rows, f redraws them.
val bj0.d get() = items
fun bj0.f() = notifyDataSetChanged()
