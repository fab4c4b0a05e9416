/*
 * Shows the forgot-password screen. The back icon pops the activity's fragment back stack, and the
 * recover button passes the fragment-scoped view model to buttonClick. Email edits go to an
 * EmailInputCallback. Progress and messages are bound to that same view model. Its loading flag
 * disables the button during a request, and its error codes become the email field's error text.
 * eventBus is a separate view model shared at activity scope.
 */
package com.obsatro.online.sdk.common.internal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.frendee.lavevent.R
import kotlinx.android.synthetic.main.fragment_forgot_password.*
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ForgotPasswordFragment : ObservingFragment() {

    /**
     * Created on first access without locking, so the first read must come from a single thread.
     */
    val viewModel: AuthViewModel4 by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(clazz = AuthViewModel4::class)
    }

    /**
     * getSharedViewModel scopes this to the host activity, so other fragments of that activity get
     * the same instance.
     */
    val eventBus: AuthViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel(clazz = AuthViewModel::class)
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

        ivBack.setOnClickListener {
            requireActivity().supportFragmentManager.popBackStack()
        }

        btnRecoverPassword.setOnClickListener {
            this.buttonClick(viewModel)
        }

        etEmail.addTextWatcher(EmailInputCallback(this))

        // progress / messages
        bindProgress(viewModel)
        bindMessages(viewModel)

        // управлять состоянием кнопки
        observeLiveData(viewModel.isLoading) { isLoading ->
            btnRecoverPassword.isEnabled = !isLoading
        }

        // Codes other than the two email errors set an empty string, which clears any error shown
        // earlier.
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
