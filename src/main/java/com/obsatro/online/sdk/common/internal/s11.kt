package com.obsatro.online.sdk.common.internal

/** NoOpAction under its short name: s11.a is the action itself, as EditProfileActivity hands it on. */
typealias s11 = NoOpAction

val NoOpAction.a get() = this
