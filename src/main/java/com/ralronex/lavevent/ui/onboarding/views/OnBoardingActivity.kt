/*
 * Runs a sign-in and onboarding sequence by swapping fragments inside one container view. The
 * first screen depends on the "login_type" intent extra and on the user data held by
 * PreferenceDataHelper. The overridden callbacks then move the flow on to code entry, email entry,
 * the profile screen or the home screen. Each show method assigns a fresh fragment to its field,
 * and every method that touches a fragment's views checks first that its field has been set.
 */
package com.ralronex.lavevent.ui.onboarding.views

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment

import com.frendee.lavevent.R
import com.ralronex.lavevent.data.local.PreferenceDataHelper
import com.ralronex.lavevent.data.models.user.LoginSignUpRequest
import com.ralronex.lavevent.data.models.user.UserEmail
import com.ralronex.lavevent.ui.custom.TypefaceButton
import com.ralronex.lavevent.ui.custom.TypefaceTextView
import com.ralronex.lavevent.ui.home.HomeActivity
import com.ralronex.lavevent.ui.profile.create.ProfileActivity
import com.obsatro.online.sdk.common.internal.ar2
import com.obsatro.online.sdk.common.internal.bj2
import com.obsatro.online.sdk.common.internal.gc
import com.obsatro.online.sdk.common.internal.gd
import com.obsatro.online.sdk.common.internal.i
import com.obsatro.online.sdk.common.internal.iw2
import com.obsatro.online.sdk.common.internal.jw2
import com.obsatro.online.sdk.common.internal.p
import com.obsatro.online.sdk.common.internal.q
import com.obsatro.online.sdk.common.internal.qw2
import com.obsatro.online.sdk.common.internal.yi2
import com.obsatro.online.sdk.common.internal.yw2
import com.obsatro.online.sdk.common.internal.zi2
import com.obsatro.online.sdk.common.internal.zw2

import timber.log.Timber

class OnBoardingActivity : ar2<iw2>(), yw2 {

    private lateinit var otpFragment: p
    private lateinit var forgotPasswordFragment: qw2
    private lateinit var mobileLoginSignUpFragment: q
    private lateinit var loginSignUpFragment: i
    private var backPressHandled = false
    private var isLoginFlow = true
    /**
     * Set by verifyEmail and showOtpFragment; C reads it, so calling C before either one throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mobileEmail: String
    /**
     * Non-null only when the starting intent carried the "login_type" extra; both a() and E()
     * branch on it.
     */
    private var loginType: String? = null
    private var loginSignUpRequest: LoginSignUpRequest? = null

    companion object {

        fun start(context: Context) {

            val intent = Intent(context, OnBoardingActivity::class.java)
            // Clearing the task leaves onboarding as the only activity, so back cannot return to
            // whatever started it.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(intent)
        }
    }

    private lateinit var preferenceDataHelper: PreferenceDataHelper

    /**
     * Builds an iw2 from a Retrofit service for zi2 and the shared PreferenceDataHelper; each !!
     * throws NullPointerException if its lookup returns null.
     */
    override fun w(): iw2? {
        val retrofit = bj2.c.c(this)!!
        val apiService = retrofit.create(zi2::class.java)
        val preferenceDataHelper = PreferenceDataHelper.getInstance(this)!!

        return iw2(apiService, preferenceDataHelper)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding)
        t.a.a()
    }

    /**
     * Picks the first screen. An extra of "MobileNumber" calls L(true, ""), and any other extra
     * shows qw2 with both flags false. With no extra and no stored user, showLoginSignUp(false)
     * runs. A stored user with an empty phone goes to L with the stored loginType, and one with a
     * phone but no email goes to h0(false, true). A user with both a phone and an email gets no
     * fragment from here.
     */
    override fun a() {
        preferenceDataHelper = PreferenceDataHelper.getInstance(this)!!
        loginType = intent.getStringExtra("login_type")
        if (loginType != null) {
            if (loginType == "MobileNumber") {
                L(true, "")
            } else {
                if (findViewById<View>(com.frendee.lavevent.R.id.fragment_container) != null) {
                    // Create a new Fragment to be placed in the activity layout
                    val fragmentArguments = Bundle()
                    fragmentArguments.putBoolean("is_forgot_password", false)
                    fragmentArguments.putBoolean("boolean", false)
                    forgotPasswordFragment = qw2()
                    forgotPasswordFragment.u1(fragmentArguments)

                    // This shows the fragment only when E0() is false, the same condition the
                    // other show methods use before placing theirs.
                    if (!forgotPasswordFragment.E0()) {
                        popAllBackStack()
                        replaceFragment(forgotPasswordFragment, true)
                    }
                }
            }
        } else {
            if (preferenceDataHelper.userData == null) {
                showLoginSignUp(false)
            } else {
                if (preferenceDataHelper.userData?.phoneNumber.isNullOrEmpty()) {
                    L(true, preferenceDataHelper.userData
                            ?.loginType ?: "")
                } else if(preferenceDataHelper.userData?.email.isNullOrEmpty()){
                    h0(false, true)
                }
            }
        }
    }

    /**
     * Remembers the email so that C can reuse it, then sends a UserEmail carrying the stored
     * user's userSeqID (null when no user is stored). jw2 is given isForgotPwdFlow for handling
     * the reply.
     */
    fun verifyEmail(email: String, isForgotPwdFlow: Boolean) {
        mobileEmail = email
        val presenter = t
        presenter.a.z(false)
        if (!isForgotPwdFlow) {
            // This call is skipped in the forgot-password flow.
            presenter.a.d(true)
        }
        val userEmail = UserEmail()
        userEmail.email = email
        val userData = presenter.c.userData
        userEmail.userId = userData?.userSeqID
        presenter.b.e(userEmail).enqueue(jw2(presenter, isForgotPwdFlow))
    }

    override fun b(message: String) {
        w0(message)
    }

    /**
     * Resolves the string resource, then reports it through w0 just as b does with a raw message.
     */
    override fun D(id: Int) {
        val msg = getString(id)
        w0(msg)
    }

    /**
     * The request is kept, and the code screen opens for its email (empty if null) with login type
     * "Email", not in forgot-password mode.
     */
    override fun b0(loginSignUpRequest: LoginSignUpRequest) {
        this.loginSignUpRequest = loginSignUpRequest
        showOtpFragment(loginSignUpRequest.email
                ?: "", "Email", false)
    }

    override fun T(email: String, loginType: String) {
        showOtpFragment(email, loginType, true)
    }

    override fun C(loginType: String) {
        showOtpFragment(mobileEmail, loginType, false)
    }

    /**
     * With an empty otPPIN, the code screen opens for the mobile number. Otherwise stored email,
     * name and aboutMe are checked in that order. A missing email goes to h0(false, true), and a
     * missing name or aboutMe goes to E(). Only when all three are present is profileComplete set
     * and HomeActivity started.
     */
    override fun v(request: LoginSignUpRequest) {
        val password = request.otPPIN

        if (password.isNullOrEmpty()) {
            showOtpFragment(request.mobileNumber.toString(),
                    "MobileNumber", false)

        } else {
            val email = preferenceDataHelper.userData?.email
            if (email.isNullOrEmpty()) {
                h0(false, true)
            } else {
                val userName = preferenceDataHelper.userData?.name;

                if (userName.isNullOrEmpty()) {
                    E()
                } else {
                    val aboutUs = preferenceDataHelper.userData?.aboutMe

                    if (aboutUs.isNullOrEmpty()) {
                        E()
                    }else{
                        preferenceDataHelper.profileComplete = true
                        HomeActivity.start(this)

                    }
                }
            }
        }
    }

    /**
     * Same test as v, but a non-empty otPPIN always leads to h0(false, true), with no profile
     * checks.
     */
    override fun d0(request: LoginSignUpRequest) {
        val password = request.otPPIN

        if (password.isNullOrEmpty()) {
            showOtpFragment(request.mobileNumber.toString(),
                    "MobileNumber", false)
        } else {
            h0(false, true)
        }
    }

    /**
     * Passes the validation spinner and the resend progress row to one yi2 helper and the resend
     * row to another; does nothing until showOtpFragment has run at least once.
     */
    override fun e0() {
        if (this::otpFragment.isInitialized) {
            val progressBar = otpFragment.F1(R.id.progress_validation) as ProgressBar
            yi2.a.W(progressBar)
            val resendCodeTV = otpFragment.F1(R.id.llResendCode) as LinearLayout
            yi2.a.n0(resendCodeTV)
            val resendCodeProgress = otpFragment.F1(R.id.llResendCodeProgress) as LinearLayout
            yi2.a.W(resendCodeProgress)
        }
    }


    override fun f0() {
        if (this::otpFragment.isInitialized) {
            (otpFragment.F1(R.id.progress_validation) as ProgressBar).visibility = View.GONE
            (otpFragment.F1(R.id.ivChecked) as AppCompatImageView).visibility = View.VISIBLE
            (otpFragment.F1(R.id.tvResendCodeStatus) as TypefaceTextView).text =
                    otpFragment.A0(R.string.resent_the_code)
            // Handler() with no arguments binds to this thread's looper; zw2 runs with the same
            // fragment 5000 ms later.
            Handler().postDelayed(zw2(otpFragment), 5000)

        }
    }

    /**
     * This acts on the activity's own progressBar, not on one inside a fragment.
     */
    override fun d(isShow: Boolean) {
        val progress = findViewById<ProgressBar>(R.id.progressBar)
        yi2.a.h0(progress, isShow)

    }

    /**
     * With afterSignUp the back stack is emptied first. Passing true to replaceFragment keeps this
     * screen off the back stack.
     */
    fun showLoginSignUp(afterSignUp: Boolean) {
        if (findViewById<View>(com.frendee.lavevent.R.id.fragment_container) != null) {
            // Create a new Fragment to be placed in the activity layout
            loginSignUpFragment = i()
            if (loginSignUpFragment.E0()) {
                return
            }
            if (afterSignUp) {
                popAllBackStack()
            }
            replaceFragment(loginSignUpFragment, true)
        }
    }

    /**
     * afterSignUp does double duty: when true it clears the stack and leaves this screen off it;
     * when false the screen is pushed, so back returns to the previous one.
     */
    override fun L(afterSignUp: Boolean, loginType: String) {
        if (findViewById<View>(com.frendee.lavevent.R.id.fragment_container) != null) {
            // Create a new Fragment to be placed in the activity layout
            val fragmentArguments = Bundle()
            fragmentArguments.putBoolean("is_login_flow", isLoginFlow)
            fragmentArguments.putString("login_type", loginType)
            mobileLoginSignUpFragment = q()
            mobileLoginSignUpFragment.u1(fragmentArguments)
            if (mobileLoginSignUpFragment.E0()) {
                return
            }

            if (afterSignUp) {
                popAllBackStack()
            }
            // isLoginFlow is sent with the arguments and keeps its initial true in every shown
            // method.
            replaceFragment(mobileLoginSignUpFragment, afterSignUp)
        }
    }

    /**
     * mobileEmail is updated even when the container view is missing. The code screen is always
     * pushed onto the back stack.
     */
    fun showOtpFragment(mobileNo: String, loginType: String, isForgotPwdFlow: Boolean) {
        mobileEmail = mobileNo
        if (findViewById<View>(com.frendee.lavevent.R.id.fragment_container) != null) {
            // Create a new Fragment to be placed in the activity layout
            val fragmentArguments = Bundle()
            fragmentArguments.putString("args_mobile_no", mobileNo)
            fragmentArguments.putString("login_type", loginType)
            fragmentArguments.putBoolean("is_forgot_pwd_flow", isForgotPwdFlow)
            otpFragment = p()
            otpFragment.u1(fragmentArguments)
            if (otpFragment.E0()) {
                return
            }

            replaceFragment(otpFragment, false)
        }
    }

    /**
     * When afterSignup is true, the stack is cleared and the screen is placed without a back-stack
     * entry; otherwise it is pushed.
     */
    override fun h0(isforgotpwdFlow: Boolean, afterSignup: Boolean) {

        if (findViewById<View>(com.frendee.lavevent.R.id.fragment_container) != null) {
            // Create a new Fragment to be placed in the activity layout
            val fragmentArguments = Bundle()
            fragmentArguments.putBoolean("is_forgot_password", isforgotpwdFlow)
            fragmentArguments.putBoolean("boolean", afterSignup)
            forgotPasswordFragment = qw2()
            forgotPasswordFragment.u1(fragmentArguments)
            if (forgotPasswordFragment.E0()) {
                return
            }
            if (afterSignup) {
                popAllBackStack()
            }
            replaceFragment(forgotPasswordFragment, afterSignup)
        }
    }

    /**
     * Example: afterLogin false and phone set, with images, gender and aboutMe all non-empty,
     * marks the profile complete and opens home. If any one of those three is empty, E() runs.
     * afterLogin true, or an empty phone, goes to L(true, "Email").
     */
    override fun r(afterLogin: Boolean) {
        val userData = preferenceDataHelper.userData
        if (afterLogin || userData?.phoneNumber.isNullOrEmpty()) {
            L(true, "Email")
        } else {
            val images = userData?.images
            val gender: String? = userData?.gender
            val aboutUs = userData?.aboutMe
            if (!images.isNullOrEmpty() && !gender.isNullOrEmpty() && !aboutUs.isNullOrEmpty()) {
                preferenceDataHelper.profileComplete = true
                HomeActivity.start(this)
            } else {
                E()
            }
        }
    }

    override fun o(isEnabled: Boolean) {
        if (this::otpFragment.isInitialized) {
            (otpFragment.F1(R.id.btnVerify) as TypefaceButton?)?.isEnabled = isEnabled
        }
    }

    override fun V(isEnabled: Boolean) {
        if (this::mobileLoginSignUpFragment.isInitialized) {
            (mobileLoginSignUpFragment.F1(R.id.btnEnterCode) as TypefaceButton?)?.isEnabled = isEnabled
        }
    }

    override fun Z(isEnabled: Boolean) {
        if (this::loginSignUpFragment.isInitialized) {
            (loginSignUpFragment.F1(R.id.btnLoginSignUp) as TypefaceButton?)?.isEnabled = isEnabled
        }
    }

    override fun z(isEnabled: Boolean) {
        if (this::forgotPasswordFragment.isInitialized) {
            (forgotPasswordFragment.G1(R.id.btnRecoverPassword) as TypefaceButton?)?.isEnabled = isEnabled
        }
    }

    /**
     * When a caller passed login_type, it gets RESULT_OK with the original intent. Otherwise
     * ProfileActivity starts in a cleared task. Both branches then finish this activity.
     */
    override fun E() {
        if (loginType != null) {
            setResult(Activity.RESULT_OK, intent)
        } else {
            val intent = Intent(this, ProfileActivity::class.java)
            intent.flags =
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        }
        finish()
    }

    private fun replaceFragment(fragment: Fragment, allowStateLoss: Boolean) {
        // With allowStateLoss the fragment is replaced without adding it to the back stack
        val transaction: gd = gc(k0())
        if (allowStateLoss) {
            transaction.i(com.frendee.lavevent.R.id.fragment_container, fragment)
            transaction.c()
        } else {
            transaction.i(com.frendee.lavevent.R.id.fragment_container, fragment)
            if (!transaction.h) {
                throw IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.")
            }
            // Add to the back stack without a name
            transaction.g = true
            transaction.i = null
            transaction.c()
        }
    }

    fun popAllBackStack() {
        // The count is read once before popping; a null list gives 0, and the loop then does
        // nothing. Example: 3 entries lead to three pop attempts.
        val count = k0().d?.size ?: 0
        for (i in count downTo 1) {
            // A failed pop is logged and the loop moves on to the next attempt instead of
            // stopping.
            try {
                val fragmentManager = k0()
                fragmentManager.A(fragmentManager.g(null, -1, 0), false)
            } catch (e: Exception) {
                Timber.e(e)
            }

        }
    }

    override fun onBackPressed() {
        val fragment = k0().H(R.id.fragment_container)
        // While a p fragment fills the container and backPressHandled is false, back is swallowed;
        // every other screen gets g.b().
        if (backPressHandled || fragment !is p) {

            // The flag is reset here, so only a single press goes through while it is set.
            if (backPressHandled) backPressHandled = !backPressHandled
            g.b()
        }
    }
}
