/*
 * Reuses the OTP screen flow to confirm an email change. The email passed in the "argEmail"
 * argument fills the number slot. Verification and resend run as coroutines on the login view
 * model's scope. When that view model's completion signal fires, the shared auth view model is set
 * to the back state.
 */
package com.obsatro.online.sdk.common.internal

import android.os.Bundle
import android.view.View
import com.frendee.lavevent.R
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChangeEmailFragment : OtpFragment() {

    private val emailViewModel by viewModel<LoginViewModel>()
    private val sharedViewModel by sharedViewModel<AuthViewModel>()

    override fun getViewModel(): PreferencesViewModel {
        return emailViewModel
    }

    override fun getChangeNumberText(): String = getString(R.string.change_email)
    override fun getMobileNumber(): String {
        // Falls back to an empty string when the fragment has no arguments or no email under that
        // key.
        return arguments?.getString("argEmail") ?: ""
    }

    override fun verifyCode(code: String) {
        AnalyticsLogger.logEvent("send_email")
        AnalyticsLogger.logEvent("sign_up_continue2")

        emailViewModel.scope.launch {
            VerifyEmailAction(emailViewModel, code).invoke()
        }
    }

    override fun resendCode() {
        emailViewModel.scope.launch {
            SignUpCoroutine(emailViewModel).invoke()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeLiveData(emailViewModel.completionSignal) {
            sharedViewModel.setState(EmailEvent.Back)
        }
    }

    companion object {
    }
}
