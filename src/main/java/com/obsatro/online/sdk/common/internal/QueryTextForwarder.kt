/*
 * Sends each email text it receives to the owner as EmailChanged.
 */
package com.obsatro.online.sdk.common.internal

class QueryTextForwarder(val owner: ForgotPasswordFragment) : Function1<String, Unit> {
    override fun invoke(email: String) {
        owner.events.send(AuthEvent.EmailChanged(email))
    }
}
