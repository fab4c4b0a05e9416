package com.obsatro.online.sdk.common.internal

/** The settings screen's switches: my activity, accept requests, message notifications, show all chats. */
data class SwitchState(val a: Boolean, val b: Boolean, val c: Boolean, val d: Boolean)
