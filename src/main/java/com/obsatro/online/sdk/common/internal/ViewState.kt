package com.obsatro.online.sdk.common.internal

/**
 * What an unlike ends in: Loading is the success that ViewStateObserver acts on, ErrorState carries
 * the back end's message, NoticeState is status 451 (the account is restricted).
 */
sealed class ViewState {
    object Loading : ViewState()
    data class ErrorState(val message: String) : ViewState()
    object NoticeState : ViewState()
}
