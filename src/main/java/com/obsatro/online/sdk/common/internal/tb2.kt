package com.obsatro.online.sdk.common.internal

typealias tb2 = FriendsViewModel2

// The names that WalletHistoryActivity reads it by: i a page of entries, j the balance text,
// e its progress, d_3 its scope.
val tb2.i get() = isOwnProfile
val tb2.j get() = statusText
