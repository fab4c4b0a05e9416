package com.obsatro.online.sdk.common.internal

/** What the edit-profile presenter asks of its screen. */
interface z10 {
    /** Sets the screen up. */
    fun a()
    /** The session expired. */
    fun b()
    /** Shows or hides progress. */
    fun c(visible: Boolean)
    /** Shows a message. */
    fun d(message: String)
    /** The ID image was uploaded. */
    fun H()
    /** An image with this name was removed. */
    fun h(imageName: String)
    /** The profile was saved. */
    fun w()
    /** An upload starts. */
    fun J()
}
