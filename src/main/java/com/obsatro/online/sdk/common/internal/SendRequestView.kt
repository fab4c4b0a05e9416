package com.obsatro.online.sdk.common.internal

/** What SendRequestPresenter's answer shows in SendRequestDialogFragment. */
interface SendRequestView {
    fun showProgress(show: Boolean)
    fun navigateBack()
    fun onRequestSent()
    fun showToast(message: String)
}
