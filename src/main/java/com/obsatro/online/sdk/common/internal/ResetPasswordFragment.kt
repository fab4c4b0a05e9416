/*
 * Screen for choosing a new password after a reset. Watchers on both fields recheck the input as
 * it changes. The update button sends a reset request only when both fields are filled, the
 * password passes validatePassword, and the two fields match; email and reset code come from the
 * arguments. View-model messages and loading state update the screen, and an error event closes
 * the activity.
 */
package com.obsatro.online.sdk.common.internal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.frendee.lavevent.R
import kotlinx.android.synthetic.main.fragment_reset_password.*
import org.koin.androidx.viewmodel.ext.android.viewModel

// ─── ResetPasswordFragment ───────────────────────────────────────────────────

class ResetPasswordFragment : ObservingFragment() {

    val viewModel: AuthViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_reset_password, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Editing either password field rechecks whether the passwords can be sent.
        etNewPassword.addTextWatcher(PasswordInputHandler(this))
        etConfirmPassword.addTextWatcher(ConfirmPasswordWatcherLambda(this))
        // Without arguments the button gets no click listener, since email and reset code exist
        // only there.
        arguments?.let { bundle ->
            btnUpdate.setOnClickListener {
                val newPassword = etNewPassword.text.toString()
                val confirmPassword = etConfirmPassword.text.toString()
                val isBothSame = newPassword == confirmPassword
                // The checks run in this order, and the request is sent only when none of them
                // applies.
                if (newPassword.isEmpty() || confirmPassword.isEmpty()) {

                } else if (validatePassword(newPassword).isNotEmpty()) {

                } else if (!isBothSame) {

                } else {
                    // The trimmed password is sent, and a missing email or code becomes an empty
                    // string.
                    viewModel.resetPassword(
                        ResetPasswordReq(
                            email = bundle.getString(ARG_EMAIL).orEmpty(),
                            password = etNewPassword.text.toString().trim(),
                            resetCode = bundle.getString(ARG_TOKEN).orEmpty()
                        )
                    )
                }
            }
        }

        bindProgress(viewModel)

        observeLiveData(viewModel.messages) { message ->
            showMessage(message)
        }
        // The button's enabled state follows loading2 directly.
        observeLiveData(viewModel.loading2) {bool ->
            btnUpdate.isEnabled=bool
        }
        // Every error event finishes the host activity, whatever it carries.
        observeLiveData(viewModel.errorEvents) {
            requireActivity().finish()
        }
    }

    companion object

}
