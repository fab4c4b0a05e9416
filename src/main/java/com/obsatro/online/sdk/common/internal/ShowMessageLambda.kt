package com.obsatro.online.sdk.common.internal

/** Shows the server's message about the match on the start-chat and chat screens. */
class ShowMessageLambda(val a: BaseViewModelActivity) : (String) -> Unit {
    override fun invoke(message: String) = a.showMessage(message)
}
