package com.ralronex.lavevent

import com.obsatro.online.sdk.common.internal.LoginFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Sign-in from the launcher: log in, sign up with the emailed code, forgot and reset password, change email. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    @After
    fun tearDown() = stopApp()

    @Test
    fun launcherOpensLogIn() {
        assertTrue(openSignIn().screen() is LoginFragment)
    }
}
