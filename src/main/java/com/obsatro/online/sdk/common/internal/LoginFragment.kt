/*
 * Builds the login screen: it inflates the layout, colors the start of the sign-up prompt gray and
 * makes the rest clickable, and passes this fragment to helper objects that handle the email,
 * password, button, forgot-password and back-press events. Views are looked up through a cache
 * that lasts until onDestroyView clears it. The screen's view model is created on first use. Once
 * the view exists, the fragment observes the view model's canSubmit and navigation streams and
 * binds its progress and messages.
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
import android.widget.TextView
import com.frendee.lavevent.R
import com.ralronex.lavevent.data.models.user.LoginSignUpRequest
import com.ralronex.lavevent.ui.custom.TypefaceButton
import com.ralronex.lavevent.ui.custom.TypefaceEditText
import com.ralronex.lavevent.ui.custom.TypefaceTextView
import java.util.Locale
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import androidx.core.content.ContextCompat

class LoginFragment : ObservingFragment() {

    companion object{
        internal const val INITIAL_VALUE = 0
    }

    /**
     * Maps view ids to views found in the current layout, and must be emptied when the view is
     * destroyed so it never returns views from a discarded layout.
     */
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    /**
     * NONE skips locking, so the first access must come from a single thread, normally the main
     * thread.
     */
    val loginViewModelLazy: Lazy<LoginViewModel2> = lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(clazz = LoginViewModel2::class)
    }

    val loginViewModel: LoginViewModel2
        get() = loginViewModelLazy.value

    /**
     * Scoped to the host activity, so other fragments of that activity share the same
     * AuthViewModel.
     */
    val activityViewModelLazy: Lazy<AuthViewModel> = lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel(clazz = AuthViewModel::class)
    }

    // Looks a view up once and keeps it until the view is destroyed
    fun findCachedViewById(id: Int): View? {
        var found = viewCache[id]
        if (found == null) {
            // Returns null and caches nothing when the view does not exist yet or holds no such
            // id.
            found = view?.findViewById<View>(id) ?: return null
            viewCache[id] = found
        }
        return found
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_login, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val clickableSpan = ClickableLinkSpan(this)

        val appName = getString(R.string.dont_have_an_account)

        val spannableAppName = SpannableString(appName)

        // The split offsets are fixed character counts: the first 22 characters are gray and the
        // rest is the link, or 17 when the language is Russian, so the translated strings must
        // keep these lengths.
        val lan = Locale.getDefault().language

        if (lan != "ru") {
            spannableAppName.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(requireContext(), R.color.gray)
                ),
                0, 22,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableAppName.setSpan(
                clickableSpan,
                22,
                spannableAppName.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            spannableAppName.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(requireContext(), R.color.gray)
                ),
                0, 17,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableAppName.setSpan(
                clickableSpan,
                17,
                spannableAppName.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        val tvSignup: TextView = findCachedViewById(R.id.tvSignUp) as TypefaceTextView
        tvSignup.text = spannableAppName
        // LinkMovementMethod is what lets the clickable span receive taps.
        tvSignup.movementMethod = LinkMovementMethod.getInstance()

        val etEmail = findCachedViewById(R.id.etEmail) as TypefaceEditText
        etEmail.addTextWatcher(EmailTextListener(this))

        val etPassword = findCachedViewById(R.id.etPassword) as TypefaceEditText
        etPassword.addTextWatcher(PasswordTrimmer(this))

        (findCachedViewById(R.id.btnLogin) as TypefaceButton)
            .setOnClickListener(ClickDispatcher(this, 6))

        (findCachedViewById(R.id.tvForgotPassword) as TypefaceTextView).setOnClickListener(
            ViewClickListener2(this, 8)
        )

        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, LoginBackPressedCallback(this))

        observeLiveData(loginViewModel.canSubmit, LoginButtonToggle(this))
        observeLiveData(loginViewModel.navigationEvents, NavigationRouteLambda(this))

        bindProgress(loginViewModel)
        bindMessages(loginViewModel)
    }

    override fun clearCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }
}
