package com.obsatro.online.sdk.common.internal

/**
 * The edit-profile screen as its presenter ApiPagingSource sees it: the screen overrides the short
 * names, and the callbacks call the readable ones.
 */
interface ApiPagingListener {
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

    fun showLoading(loading: Boolean) = c(loading)
    fun showProgress(loading: Boolean) = c(loading)
    fun onProfileUpdated() = w()
    fun onAccountBlocked() = b()
    fun showError(message: String) = d(message)
}
