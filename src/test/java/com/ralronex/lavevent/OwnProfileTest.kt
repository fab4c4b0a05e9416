package com.ralronex.lavevent

import android.content.Intent
import androidx.appcompat.widget.SwitchCompat
import com.frendee.lavevent.R
import com.obsatro.online.sdk.common.internal.ApiService2
import com.ralronex.lavevent.data.local.PreferenceDataHelper
import com.ralronex.lavevent.data.models.VerifyOtpEmailRequest
import com.ralronex.lavevent.data.models.user.LoginSignUpRequest
import com.ralronex.lavevent.ui.profile.settings.SettingsActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Own profile: the screens of the profile tab, each opened from its own Intent by a signed-in user. */
@RunWith(RobolectricTestRunner::class)
class OwnProfileTest {

    @After
    fun tearDown() = stopApp()

    /** Signs a new user up and in through the app's ApiService2 and stores the session as log-in does. */
    private fun signedIn(email: String): PreferenceDataHelper {
        server
        val api = GlobalContext.get().get<ApiService2>()
        val request = LoginSignUpRequest().apply { this.email = email; password = "secret1"; loginType = "Email" }
        val user = runBlocking {
            api.signUp(request)
            api.verifyOtp(VerifyOtpEmailRequest(server.codeFor(email)!!, email))
            api.login(request).data!!.responseData!!
        }
        return PreferenceDataHelper.getInstance(RuntimeEnvironment.getApplication())!!.apply {
            saveUserData(user)
            prefsHelper.putString("BearerToken", user.token)
            prefsHelper.preferences.edit().putBoolean("user_logged_in", true).commit()
        }
    }

    @Test
    fun settingTurnedOffIsSaved() {
        val prefs = signedIn("settings@example.com")
        val settings = Robolectric.buildActivity(SettingsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), SettingsActivity::class.java)).setup().get()
        val switch = settings.findViewById<SwitchCompat>(R.id.switchMyActivity)
        assertEquals(true, switch.isChecked)
        switch.performClick()
        awaitMain { prefs.getUserData()!!.notifyMyActivity?.takeIf { !it } }
        assertEquals(false, server.user("settings@example.com")!!.get("Notify_MyActivity").asBoolean)
    }
}
