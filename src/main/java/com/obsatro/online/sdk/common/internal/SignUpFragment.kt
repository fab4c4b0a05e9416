/*
 * Runs the sign-up screen. onCreateView inflates the layout. onViewCreated then prefills the email
 * from the arguments and styles two localized texts, each with a gray lead-in and a listener span
 * over the rest. It also wires input watchers and listeners that each receive this fragment. Form
 * state lives in the fragment-scoped view model, and its progress, messages, sign-up availability
 * and events are observed last, after every view is set up.
 */
package com.obsatro.online.sdk.common.internal

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.frendee.lavevent.R
import kotlinx.android.synthetic.main.fragment_sign_up.*
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * [Fragment] that implements sign up screen and corresponds to the view in MVVM implementation.
 */
class SignUpFragment : ObservingFragment() {

    /**
     * Koin gives viewModel an instance scoped to this fragment, while authViewModel is shared
     * through the host activity, so other fragments of that activity get the same instance.
     */
    val viewModel: SignUpFormViewModel by viewModel()
    val authViewModel: AuthViewModel by sharedViewModel()


    companion object {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_sign_up, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A passed email goes straight into the view model and updateCanSignUp reruns. The field
        // is filled before the email watcher is attached below, so this setText triggers no
        // watcher.
        arguments?.getString("argEmail")?.also { email ->
            viewModel.run {
                this.email = email
                updateCanSignUp()
            }
            etEmail.setText(email)
        }

        // setting another color for the only part of  the text in TextView
        // enabling our text spans to react to the clicks
        val termsSpanClickListener = TermsSpanClickListener(this)
        val text =  SpannableString(getString(R.string.by_sign_up_disc))

        // Span offsets count characters in the localized string, so they differ by language.
        // Outside Russian, a 50-character text is gray over 0–30 and carries the terms span over
        // 31–49; in Russian the split is at 40. The string must be at least that long, or setSpan
        // throws.
        if(Locale.getDefault().getLanguage() != "ru"){
            text.setSpan(
                ForegroundColorSpan(requireContext().getColorCompat(R.color.gray)),
                0,
                31,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            text.setSpan(termsSpanClickListener, 31, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        }
        else{
            text.setSpan(
                ForegroundColorSpan(requireContext().getColorCompat(R.color.gray)),
                0,
                40,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            text.setSpan(termsSpanClickListener, 40, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        }

        textDescriptionConfirmation.text = text
        textDescriptionConfirmation.movementMethod = LinkMovementMethod.getInstance()

        etEmail.addTextWatcher(
            EmailInputHandler(this)
        )

        etPassword.addTextWatcher(
            PasswordTrimListener(this)
        )
        etConfirmPassword.addTextWatcher(
            ConfirmPasswordInputHandler(this)
        )

        checkboxConfirmation.setOnCheckedChangeListener(
            FragmentCheckedListener(this)
        )

        btnSignUp.setOnClickListener(ViewClickListener(this, 8))

        val backLinkSpan = BackLinkSpan(this)

        val text2: SpannableString = SpannableString(getString(R.string.already_have_an_account))

        // The login prompt is split the same way: gray up to 24 characters, or up to 17 in
        // Russian, with the back-link span covering the rest.
        if(Locale.getDefault().getLanguage() != "ru"){
            text2.setSpan(
                ForegroundColorSpan(requireContext().getColorCompat(R.color.gray)),
                0,
                24,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            text2.setSpan(backLinkSpan, 24, text2.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        }
        else{

            text2.setSpan(
                ForegroundColorSpan(requireContext().getColorCompat(R.color.gray)),
                0,
                17,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            text2.setSpan(backLinkSpan, 17, text2.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        tvLogin.text = text2
        tvLogin.movementMethod = LinkMovementMethod.getInstance()


        bindProgress(viewModel)
        bindMessages(viewModel)

        observeLiveData(viewModel.canSignUp, CanSignUpObserver(this))
        observeLiveData(viewModel.events, ItemObserver(this))
    }
}
