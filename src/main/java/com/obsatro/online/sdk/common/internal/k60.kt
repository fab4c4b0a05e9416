package com.obsatro.online.sdk.common.internal

/** ExplorePresenter under the names that l60 calls: a() whether its screen is there, a the screen, b the stored session. */
typealias k60 = ExplorePresenter

fun k60.a() = isViewAttached()
val k60.a get() = view
val k60.b get() = preferenceHelper
