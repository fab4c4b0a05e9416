package com.obsatro.online.sdk.common.internal

/** What SendRequestPresenter's answer shows in SendRequestDialogFragment. */
interface SendRequestView {
    fun showProgress(show: Boolean)
    fun navigateBack()
    fun onRequestSent()
    fun showToast(message: String)

    // UserResponseCallback3's names for the same answers.
    fun showLoading(show: Boolean) = showProgress(show)
    fun onSignUpSuccess() = onRequestSent()
    fun showRegionBlocked() = navigateBack()
    fun showError(message: String) = showToast(message)
}
