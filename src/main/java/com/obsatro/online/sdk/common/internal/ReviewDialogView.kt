package com.obsatro.online.sdk.common.internal

/** What the rating request reports back to the review dialog. */
interface ReviewDialogView {
    fun close()
    fun logout()
    fun setProgressVisible(progressVisible: Boolean)
    fun showMessage(message: String)
}
