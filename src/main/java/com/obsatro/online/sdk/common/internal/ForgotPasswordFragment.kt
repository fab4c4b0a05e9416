package com.obsatro.online.sdk.common.internal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.frendee.lavevent.R
import kotlinx.android.synthetic.main.fragment_forgot_password.*

class ForgotPasswordFragment : ObservingFragment() {

    // No synchronization, so this must only be read on the main thread, as the view callbacks
    // below are.
    private val viewModel: AuthViewModel4 by lazy(LazyThreadSafetyMode.NONE) {
        ReflectionUtils.resolveViewModel(this, AuthViewModel4::class, null, null)
    }

    private val eventBus: EventChannel by lazy(LazyThreadSafetyMode.NONE) {
        SharedViewModels.resolveSharedViewModel(this, EventChannel::class, null, null)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(
            R.layout.fragment_forgot_password,
            container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Synthetic view references resolve only after onCreateView has returned the view, so
        // listeners are wired here.
        ivBack.setOnClickListener {
            findNavController().navigate(R.id.action_forgot_password_fragment_to_landingScreen3)
        }

        btnRecoverPassword.setOnClickListener {
            this.buttonClick(viewModel)
        }

        // Each edit is passed to the view model, which produces the error codes handled below.
        etEmail.addTextChangedCallback(viewModel.emailInputCallback)

        // progress / messages
        bindProgress(viewModel)
        bindMessages(viewModel)

        // управлять состоянием кнопки
        observeLiveData(viewModel.isLoading) { isLoading ->
            btnRecoverPassword.isEnabled = !isLoading
        }

        // Unknown codes set an empty error text, which clears an earlier error.
        observeLiveData(viewModel.errorMessage) { errorMode ->
            etEmail.errorMode = when (errorMode) {
                CommonConstants.ERROR_LOGIN_EMAIL -> {
                    getString(R.string.err_empty_enter_email)
                }

                CommonConstants.ERROR_LOGIN_EMAIL_INVALID -> {
                    getString(R.string.error_email)
                }

                else -> {
                    ""
                }
            }
        }

    }

}
