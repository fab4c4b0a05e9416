package com.obsatro.online.sdk.common.internal

/** The profile-creation page whose rules ProfileViewModel4 checks. */
enum class ProfileGender { FIRST, THIRD }
