package com.obsatro.online.sdk.common.internal

/** ApiPagingSource under EditProfileActivity's names: a its screen, b the back end, c the stored session. */
typealias y10 = ApiPagingSource

val y10.a get() = view
val y10.b get() = apiService
val y10.c get() = preferenceDataHelper
