/*
 * Forwards each EmailEvent it is invoked with to the parent fragment's authViewModel state.
 */
package com.obsatro.online.sdk.common.internal

class ItemObserver(
    private val parent: SignUpFragment
) : Function1<EmailEvent, Unit> {
    override fun invoke(event: EmailEvent) {
        parent.authViewModel.setState(event)
    }
}
