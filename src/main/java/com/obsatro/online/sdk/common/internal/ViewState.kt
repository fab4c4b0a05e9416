package com.obsatro.online.sdk.common.internal

/**
 * What an unlike ends in: Success (the room has been told), ErrorState with the back end's message,
 * NoticeState for status 451 (the account is restricted).
 */
sealed class ViewState {
    object Success : ViewState()
    data class ErrorState(val message: String) : ViewState()
    object NoticeState : ViewState()
}
