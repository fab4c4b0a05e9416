/*
 * Abstract base screen for entering a one-time code. It inflates fragment_otp and fills its texts
 * from subclass hooks. Resend goes to resendCode, verify passes the typed code to verifyCode, and
 * change-number and cancel both pop the back stack. It also binds the subclass view model's
 * loading, error and event streams to the UI, so a subclass supplies only the data, the view model
 * and the two actions.
 */
package com.obsatro.online.sdk.common.internal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.frendee.lavevent.R
import kotlinx.android.synthetic.main.fragment_otp.*

abstract class OtpFragment : ObservingFragment() {

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    // Final, so every subclass gets this layout, which the synthetic view accessors in
    // onViewCreated depend on.
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_otp, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        tvMobileNo.text = getMobileNumber()
        tvChangeNumber.text = getChangeNumberText()

        tvResendCode.setOnClickListener { resendCode() }
        tvChangeNumber.setOnClickListener { requireActivity().supportFragmentManager.popBackStack() }

        // The lambda returns true only when the text length equals codeView.itemCount, for example
        // 6 characters for 6 items.
        codeView.addPinLengthCheck { content ->
            content.length == codeView.itemCount
        }
        // Focus goes to the code input as soon as the view exists.
        codeView.requestFocus()

        btnVerify.setOnClickListener {
            val enteredOtp = codeView.text.toString()
            verifyCode(enteredOtp)
        }

        btnCancelRegistration.setOnClickListener {
            requireActivity().supportFragmentManager.popBackStack()
        }

        // getViewModel is called once per binding below, so each observer attaches to whatever
        // instance that call returns.
        bindProgress(getViewModel())
        bindMessages(getViewModel())

        // Verify stays disabled while loading, so the code cannot be sent again during a request.
        observeLiveData(getViewModel().loadingState) { isLoading: Boolean ->
            btnVerify.isEnabled = !isLoading
        }

        // Null errors are ignored, and non-null ones are shown as messages.
        observeLiveData(getViewModel().errorState) { error: String? ->
            error?.let {
                showMessage(it)
            }
        }

        // Any non-null event is shown using its toString text.
        observeLiveData(getViewModel().events) { event: Any? ->
            event?.let {
                showMessage(it.toString())
            }
        }
    }

    abstract fun getMobileNumber(): String

    abstract fun getChangeNumberText(): String

    abstract fun getViewModel(): PreferencesViewModel

    abstract fun verifyCode(code: String)

    abstract fun resendCode()
}
