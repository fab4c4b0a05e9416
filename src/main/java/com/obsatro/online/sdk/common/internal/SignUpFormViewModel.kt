/*
 * Holds the sign-up form fields and publishes to canSignUp whether they are complete. Callers set
 * the fields and then call updateCanSignUp. Creating the model logs a sign_up analytics event.
 */
package com.obsatro.online.sdk.common.internal

import java.util.regex.Pattern
import androidx.lifecycle.MutableLiveData

class SignUpFormViewModel internal constructor(
    val authRepository: AuthRepository,
    val liveStore: LiveStore,
) : ScopedViewModel() {

    var termsAccepted : Boolean = false

    var email: String = ""
    var password: String = ""
    var confirmPassword: String = ""

    val canSignUp = MutableLiveData<Boolean>()
    val events = MutableLiveEvent<EmailEvent>()

    init {
        AnalyticsLogger.logEvent("sign_up")
    }

    fun updateCanSignUp () {
        // The result is true only when the email matches the pattern, the password and its
        // confirmation each have 6 or more characters, and the terms are accepted. setValue must
        // run on the main thread.
        canSignUp.setValue( email.length > 0
                && password.length > 0
                && Pattern.matches("^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$", email) && password.length > 5
                && confirmPassword.length > 5
                && termsAccepted
        )
    }
}
