/*
 * Runs SplashActivity under Robolectric and checks where it routes. It goes to onboarding with no
 * stored session, to Home for a stored user flagged as logged in, and to an update prompt when the
 * server reports version 1.4. reached builds the splash and returns the class name of the first
 * activity it starts. tearDown resets the server's version to 1.3, so a raised version cannot
 * carry into later tests.
 */
package com.ralronex.lavevent

import android.view.View
import com.frendee.lavevent.R
import com.ralronex.lavevent.data.local.PreferenceDataHelper
import com.ralronex.lavevent.data.models.user.ResponseData
import com.ralronex.lavevent.ui.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app's start: MyApplication, then the launcher, which routes as the stored session says. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @After
    fun tearDown() {
        server.setCurrentVersion("1.3")
        stopApp()
    }

    private fun reached(): String {
        server
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The block yields null until the splash has started an activity.
        val next = awaitMain { shadowOf(splash).nextStartedActivity }
        println("The launcher reached ${next.component!!.shortClassName}")
        return next.component!!.className
    }

    @Test
    fun newUserReachesSignIn() {
        assertEquals("com.ralronex.lavevent.ui.onboarding.OnBoardingActivity", reached())
    }

    @Test
    fun userWithWholeProfileReachesHome() {
        val prefs = PreferenceDataHelper.getInstance(RuntimeEnvironment.getApplication())!!
        // Only an email is stored with the user, yet together with user_logged_in this must be
        // enough to reach Home.
        prefs.saveUserData(ResponseData().apply { email = "a@example.com" })
        // commit() writes synchronously, so the flag is already stored when the splash reads it.
        prefs.prefsHelper.preferences.edit().putBoolean("user_logged_in", true).commit()
        assertEquals("com.ralronex.lavevent.ui.home.HomeActivity", reached())
    }

    @Test
    fun outdatedVersionAsksForUpdate() {
        server.setCurrentVersion("1.4")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // With 1.4, the splash must show updateLayout and start nothing. btnUpdate then opens the
        // market page for the app's own package.
        awaitMain { splash.findViewById<View>(R.id.updateLayout).takeIf { it.visibility == View.VISIBLE } }
        assertEquals(null, shadowOf(splash).nextStartedActivity)
        splash.click(R.id.btnUpdate)
        assertEquals("market://details?id=${splash.packageName}", shadowOf(splash).nextStartedActivity.dataString)
    }
}
