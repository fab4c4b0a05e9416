package com.ralronex.lavevent

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.frendee.lavevent.R
import com.obsatro.online.sdk.common.internal.qq1
import lavevent.stubs.RestServer
import lavevent.stubs.SearchServer
import com.ralronex.lavevent.ui.onboarding.OnBoardingActivity
import com.ralronex.lavevent.ui.splash.SplashActivity
import org.koin.core.context.GlobalContext
import java.util.UUID
import kotlinx.coroutines.runBlocking
import com.ralronex.lavevent.data.models.user.ResponseData
import com.ralronex.lavevent.data.models.user.LoginSignUpRequest
import com.ralronex.lavevent.data.local.PreferenceDataHelper
import com.obsatro.online.sdk.common.internal.ApiService2
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf

/** The REST stand-in on the port that the app's base_url setting names, started once for all tests. */
val server: RestServer by lazy { RestServer.start(8085) }

/** The place-search stand-in on the port that the app's search_base_url setting names, started once for all tests. */
val searchServer: SearchServer by lazy { SearchServer.start(8086) }

/** Runs the main looper until [block] gives a value, as the app's network calls post back to it. */
fun <T> awaitMain(timeoutMs: Long = 10_000, block: () -> T?): T {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        block()?.let { return it }
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}

/** Each test's Application starts Koin anew, as the app does once a process; the stored session goes too. */
fun stopApp() {
    GlobalContext.stop()
    qq1.c?.preferences?.edit()?.clear()?.commit()
}

/** The launcher's way into sign-in: SplashActivity, then the OnBoardingActivity intent it starts. */
fun openSignIn(): OnBoardingActivity {
    server
    val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    val intent = awaitMain { shadowOf(splash).nextStartedActivity }
    return Robolectric.buildActivity(OnBoardingActivity::class.java, intent).setup().get()
}

/** The sign-in screen now shown. */
fun OnBoardingActivity.screen(): Fragment? {
    shadowOf(Looper.getMainLooper()).idle()
    return supportFragmentManager.findFragmentById(R.id.fragment_container)
}

/** Types [text] into the view [id] of the screen shown, as the keyboard would. */
fun Activity.type(id: Int, text: String?) {
    findViewById<TextView>(id).text = text
}

fun Activity.click(id: Int) {
    check(findViewById<View>(id).performClick()) { "nothing listens to ${resources.getResourceEntryName(id)}" }
}

/** Waits until the sign-in screen shown is a [T]. */
inline fun <reified T : Fragment> OnBoardingActivity.awaitScreen(): T = awaitMain { screen() as? T }

/** Waits until an error dialog shows [text]. */
fun awaitDialog(text: String) = awaitMain {
    ShadowDialog.getShownDialogs().firstOrNull { it.findViewById<TextView>(R.id.tvTitle)?.text?.toString() == text }
}

/** A new verified account, signed up through the app's own API and kept as the app keeps a login. */
fun account(login: Boolean = true): ResponseData = runBlocking {
    server
    val api = GlobalContext.get().get<ApiService2>()
    val request = LoginSignUpRequest().apply { loginType = "Email"; email = "${UUID.randomUUID()}@test.example"; password = "secret1" }
    api.signUp(request)
    request.otPPIN = server.codeFor(request.email)
    val user = api.login(request).data!!.responseData!!
    if (login) {
        val prefs = GlobalContext.get().get<PreferenceDataHelper>()
        prefs.saveUserData(user)
        prefs.prefsHelper.putString("BearerToken", user.token ?: "")
    }
    user
}
