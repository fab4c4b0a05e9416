package com.obsatro.online.sdk.common.internal

typealias xs = ProfileViewModel4

// The names ProfileActivity observes and launches by: e progress, j sign-out, i the saved page,
// k the photo page's Next, s whether Next is enabled, t the page to open on, l finish, d_3 the
// coroutine scope.
val xs.j get() = navigateBack
val xs.k get() = navigateNext
val xs.i get() = errorCode
val xs.s get() = canContinue
val xs.t get() = completenessState
val xs.l get() = finishEvent
