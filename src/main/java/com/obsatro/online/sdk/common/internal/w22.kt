package com.obsatro.online.sdk.common.internal

/** What the ID-upload presenter asks of its screen. */
interface w22 {
    /** Sets the screen up. */
    fun a()
}
