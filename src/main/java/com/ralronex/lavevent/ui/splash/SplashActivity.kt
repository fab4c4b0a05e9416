/*
 * Starts a version check in a coroutine tied to the activity's lifecycle. An answer of 1 keeps the
 * user on an update prompt. Any other answer, or a failed check, asks StartupViewModel to resolve
 * the start destination. The resulting state arrives through the observer set in onCreate, which
 * opens the matching screen, copies the launch extras into it and closes the splash.
 */
package com.ralronex.lavevent.ui.splash

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.frendee.lavevent.R
import com.obsatro.online.sdk.common.internal.CancelClickListener
import com.obsatro.online.sdk.common.internal.DependencyFragment
import com.obsatro.online.sdk.common.internal.ProfileStepResult
import com.obsatro.online.sdk.common.internal.StartupViewModel
import com.obsatro.online.sdk.common.internal.VersionCheckCoroutine
import com.ralronex.lavevent.ui.home.HomeActivity
import com.ralronex.lavevent.ui.onboarding.OnBoardingActivity
import com.ralronex.lavevent.ui.profile.create.ProfileActivity
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The launcher: checks the app version with the back end, then opens sign-in, Home or profile
 * creation as the stored session says. Notification extras are handed on to Home.
 */
class SplashActivity : AppCompatActivity() {

    private val viewModel: StartupViewModel by viewModel()
    private val versionRepository: DependencyFragment by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // The observer is set before the check starts, so the state from resolveStartDestination
        // finds it in place.
        viewModel.state.observe(this) { route(it) }
        lifecycleScope.launch {
            val version = try {
                VersionCheckCoroutine(versionRepository)()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                null
            }
            // 1 from the back end: this version is out of date and must be updated from the store.
            if (version?.data?.versionNumber == 1) showUpdate() else viewModel.resolveStartDestination()
        }
    }

    private fun route(result: ProfileStepResult) {
        val target = when (result) {
            ProfileStepResult.Initial -> HomeActivity::class.java
            ProfileStepResult.Skipped -> ProfileActivity::class.java
            else -> OnBoardingActivity::class.java
        }
        // Inside apply, intent is the activity's launching Intent, so its extras are copied into
        // the new one.
        startActivity(Intent(this, target).apply { intent.extras?.let { putExtras(it) } })
        // finish takes the splash off the back stack, so going back does not return to it.
        finish()
    }

    private fun showUpdate() {
        // The progress view is hidden and the update layout shown in its place, so the user stays
        // on this screen.
        findViewById<View>(R.id.progress).visibility = View.GONE
        findViewById<View>(R.id.updateLayout).visibility = View.VISIBLE
        findViewById<View>(R.id.btnUpdate).setOnClickListener(CancelClickListener(this, 13))
    }
}
