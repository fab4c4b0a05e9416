/*
 * Exercises the sign-in flows under Robolectric, through the OnBoardingActivity that
 * SplashActivity starts, with a test REST server behind the app. Each flow types into fields and
 * clicks, then waits for one of three things: the next fragment in the screen container, a started
 * activity, or an error dialog whose title is the server's message. Verification codes are read
 * from the server for the email used, so a test can enter the right code or a wrong one on
 * purpose. One test swaps the app's API for a failing proxy through Koin, to see the code screen
 * recover.
 */
package com.ralronex.lavevent

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.frendee.lavevent.R
import com.obsatro.online.sdk.common.internal.ChangeEmailFragment
import com.obsatro.online.sdk.common.internal.ChangeEmailFragment2
import com.obsatro.online.sdk.common.internal.ApiService2
import com.obsatro.online.sdk.common.internal.Dependencies
import com.obsatro.online.sdk.common.internal.ForgotPasswordFragment
import com.obsatro.online.sdk.common.internal.ResetPasswordFragment
import com.obsatro.online.sdk.common.internal.SignUpFragment
import com.ralronex.lavevent.ui.onboarding.OnBoardingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import java.lang.reflect.Proxy

/** Sign-in from the launcher: log in, sign up with the emailed code, forgot and reset password, change email. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    /**
     * Kept as strings and compared with the class name of the started intent's component.
     */
    private val home = "com.ralronex.lavevent.ui.home.HomeActivity"
    private val profileCreation = "com.ralronex.lavevent.ui.profile.create.ProfileActivity"

    @After
    fun tearDown() = stopApp()

    private fun OnBoardingActivity.logIn(email: String, password: String) {
        type(R.id.etEmail, email)
        type(R.id.etPassword, password)
        click(R.id.btnLogin)
    }

    /**
     * Both password fields match and the confirmation box is ticked; after the click, the code
     * screen ChangeEmailFragment must appear.
     */
    private fun OnBoardingActivity.signUp(email: String) {
        type(R.id.etEmail, email)
        type(R.id.etPassword, "secret1")
        type(R.id.etConfirmPassword, "secret1")
        findViewById<CheckBox>(R.id.checkboxConfirmation).isChecked = true
        click(R.id.btnSignUp)
        awaitScreen<ChangeEmailFragment>()
    }

    private fun OnBoardingActivity.enterCode(email: String) {
        // codeFor gives the code that the server issued for that email.
        type(R.id.codeView, server.codeFor(email))
        click(R.id.btnVerify)
    }

    @Test
    fun knownUserWithWholeProfileLogsInToHome() {
        // Created on the server directly, not through the app's sign-up screens.
        server.addUser("kim@example.com", "secret1", true)
        val screen = openSignIn()
        screen.logIn("kim@example.com", "secret1")
        assertEquals(home, awaitMain { shadowOf(screen).nextStartedActivity }.component!!.className)
    }

    @Test
    fun wrongPasswordShowsTheBackEndsMessage() {
        server.addUser("lee@example.com", "secret1", true)
        val screen = openSignIn()
        screen.logIn("lee@example.com", "wrong-one")
        awaitDialog("Incorrect email or password")
        // A failed log-in starts no activity.
        assertEquals(null, shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun emptyEmailKeepsLogInOff() {
        val screen = openSignIn()
        screen.type(R.id.etPassword, "secret1")
        // With only a password typed, the log-in button stays disabled.
        assertFalse(screen.findViewById<TextView>(R.id.btnLogin).isEnabled)
        screen.type(R.id.etEmail, "sam@example.com")
        assertTrue(screen.findViewById<TextView>(R.id.btnLogin).isEnabled)
    }

    private fun openSignUp(): OnBoardingActivity {
        val screen = openSignIn()
        val link = screen.findViewById<TextView>(R.id.tvSignUp)
        (link.text as Spanned).getSpans(0, link.text.length, ClickableSpan::class.java).single().onClick(link)
        screen.awaitScreen<SignUpFragment>()
        return screen
    }

    @Test
    fun newUserSignsUpVerifiesTheCodeAndReachesProfileCreation() {
        val screen = openSignUp()
        screen.signUp("new@example.com")
        // Enters a code that is always wrong: one more than the real code, wrapped at 10000 and
        // zero-padded, so 0042 becomes 0043 and 9999 becomes 0000.
        screen.type(R.id.codeView, "%04d".format((server.codeFor("new@example.com").toInt() + 1) % 10000))
        screen.click(R.id.btnVerify)
        awaitDialog("The code is not correct")
        // The failed check must also leave the progress view hidden.
        assertFalse(screen.findViewById<View>(R.id.progress).isShown)
        screen.enterCode("new@example.com")
        assertEquals(profileCreation, awaitMain { shadowOf(screen).nextStartedActivity }.component!!.className)
        // The server keeps the account under the email that was signed up.
        assertEquals("new@example.com", server.user("new@example.com").get("Email").asString)
    }

    @Test
    fun changedEmailGetsTheCode() {
        val screen = openSignUp()
        screen.signUp("typo@example.com")
        // Goes back to sign-up and signs up again; the code is then entered for the second
        // address.
        screen.click(R.id.tvChangeNumber)
        screen.awaitScreen<SignUpFragment>()
        screen.signUp("right@example.com")
        screen.enterCode("right@example.com")
        assertEquals(profileCreation, awaitMain { shadowOf(screen).nextStartedActivity }.component!!.className)
    }

    @Test
    fun forgotAndResetThenLogInWithTheNewPassword() {
        server.addUser("pat@example.com", "old-secret", true)
        val screen = openSignIn()
        screen.click(R.id.tvForgotPassword)
        screen.awaitScreen<ForgotPasswordFragment>()
        screen.type(R.id.etEmail, "pat@example.com")
        screen.click(R.id.btnRecoverPassword)
        screen.awaitScreen<ChangeEmailFragment2>()
        screen.enterCode("pat@example.com")
        screen.awaitScreen<ResetPasswordFragment>()
        screen.type(R.id.etNewPassword, "new-secret")
        screen.type(R.id.etConfirmPassword, "new-secret")
        screen.click(R.id.btnUpdate)
        // The reset screen ends by finishing the activity; a fresh sign-in is then opened to log
        // in with the new password.
        awaitMain { screen.isFinishing.takeIf { it } }
        val again = openSignIn()
        again.logIn("pat@example.com", "new-secret")
        assertEquals(home, awaitMain { shadowOf(again).nextStartedActivity }.component!!.className)
    }

    @Test
    fun aFailedResendLeavesTheCodeVerifiable() {
        val screen = openSignUp()
        // The code screen's calls find the back end gone.
        val offline = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ApiService2::class.java)) { _, _, _ -> throw IllegalStateException("offline") }
        // Overrides the Koin Dependencies single, so that instances obtained from Koin after this
        // point carry the failing proxy; get() supplies its second argument.
        loadKoinModules(module(override = true) { single { Dependencies(offline as ApiService2, get()) } })
        screen.signUp("resend@example.com")
        screen.click(R.id.tvResendCode)
        awaitDialog("offline")
        // After the failed resend, Verify must become enabled again.
        awaitMain { screen.findViewById<View>(R.id.btnVerify).isEnabled.takeIf { it } }
    }
}
