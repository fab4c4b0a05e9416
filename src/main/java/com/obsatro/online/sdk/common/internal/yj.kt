package com.obsatro.online.sdk.common.internal

/** What the change-password presenter asks of its screen. */
interface yj {
    /** Sets the screen up. */
    fun a()
    /** Makes the password fields editable again. */
    fun C()
    /** Shows or hides progress. */
    fun c(isLoading: Boolean)
    /** Shows a message. */
    fun d(message: String)
    /** The password changed: the session ends and sign-in opens. */
    fun x()
    /** The session expired. */
    fun b()
}
