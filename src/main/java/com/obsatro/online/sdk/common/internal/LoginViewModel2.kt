package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.local.PreferenceDataHelper
import com.ralronex.lavevent.data.models.user.LoginSignUpRequest
import java.util.regex.Pattern
import androidx.lifecycle.MutableLiveData

class LoginViewModel2(
    val preferenceHelper: PreferenceDataHelper,
    val authRepository: AuthRepository
) : ScopedViewModel() {

    var email: String = ""
    var password: String = ""

    // Whether the form can be submitted
    val canSubmit = MutableLiveData<Boolean>()

    // LiveEvent for navigation
    val navigationEvents = MutableLiveEvent<NavigationEvent>()

    // Whether the last login failed; reset before each attempt
    val loginError = MutableLiveData<Boolean>()

    // The session that a logout here left behind: its user is still this device's on the back end
    val session get() = preferenceHelper

    suspend fun login(request: LoginSignUpRequest) = vv0(this, request)

    suspend fun loginWithSession(request: LoginSignUpRequest) = LogoutCoroutine(this, request).execute()

    // Enables submission once the email is well-formed and a password is entered
    fun validateForm() {
        // A blank email or empty password fails before the regex runs; a password of only spaces
        // still counts as entered.
        val isFormValid = email.isNotBlank() && password.isNotEmpty() &&
                Pattern.matches("^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*\$", email)
        canSubmit.value = isFormValid
    }
}

/** The user whose logout is stored here (user_logout), or null. */
fun PreferenceDataHelper.currentUser() = getUserLogout()
