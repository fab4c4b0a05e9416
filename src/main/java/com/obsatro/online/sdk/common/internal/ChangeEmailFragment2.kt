/*
 * Runs the OTP screen flow to confirm an email address. The address comes from the fragment
 * argument "argEmail", and verify and resend requests are launched as coroutines in this
 * fragment's AuthViewModel3 scope. Logout events from that view model are passed to the
 * AuthViewModel shared with the host activity.
 */
package com.obsatro.online.sdk.common.internal

import android.os.Bundle
import android.view.View
import com.frendee.lavevent.R
import kotlin.LazyThreadSafetyMode.NONE
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ChangeEmailFragment2 : OtpFragment() {
    /**
     * lazy(NONE) does no locking, which is enough because it is only read from fragment callbacks
     * on the main thread.
     */
    val viewModel by lazy(NONE) {
        getViewModel(clazz = AuthViewModel3::class)
    }
    private val eventModel by lazy(NONE) {
        getSharedViewModel(clazz = AuthViewModel::class)
    }

    /**
     * Gives the OtpFragment base the same AuthViewModel3 instance that verify and resend use.
     */
    override fun getViewModel(): PreferencesViewModel = viewModel

    companion object {}

    /**
     * The base class's "mobile number" is the email here. It is empty when the arguments or the
     * key are missing, and verify and resend then send that empty string.
     */
    override fun getMobileNumber(): String {
        return arguments?.getString("argEmail").orEmpty()
    }

    override fun verifyCode(code: String) {
        val email = getMobileNumber()
        viewModel.scope.launch(block = VerifyCodeCoroutine(viewModel, code, email))
    }

    override fun resendCode() {
        val email = getMobileNumber()
        viewModel.scope.launch(block = SendCodeCoroutine(viewModel, email))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each value emitted by logoutEvent is passed unchanged to the shared model's setState.
        observeLiveData(viewModel.logoutEvent) { value ->
            eventModel.setState(value)
        }
    }

    override fun getChangeNumberText(): String {
        return getString(R.string.change_email)
    }
}
