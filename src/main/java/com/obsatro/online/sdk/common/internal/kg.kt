package com.obsatro.online.sdk.common.internal

typealias kg = BlockedUsersAdapter

// The names that BlockUserActivity uses: d the rows, f redraws them.
val kg.d get() = blockUserList
fun kg.f() = notifyDataSetChanged()
