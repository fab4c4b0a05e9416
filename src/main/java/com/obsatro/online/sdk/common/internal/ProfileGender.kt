package com.obsatro.online.sdk.common.internal

/** The profile-creation page that ProfileViewModel4 is on, one value a page in pager order. */
enum class ProfileGender { FIRST, SECOND, THIRD, FOURTH }
