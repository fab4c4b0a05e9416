package com.obsatro.online.sdk.common.internal

typealias u41 = MatchesViewModel4

// The names that MyActivityDetails reads it by: d_3 its scope, e its progress, i the first match,
// j the close signal, k the accepted seeker.
val u41.i get() = matchesLiveData
val u41.j get() = navigateSignal
val u41.k get() = messageLiveData
