/*
 * Handles login navigation events: OnBoarding opens the onboarding screen, Main starts the home
 * activity by class name, and any other or null event starts nothing, though the login activity is
 * finished in every case.
 */
package com.obsatro.online.sdk.common.internal

import android.content.Intent
import com.ralronex.lavevent.ui.onboarding.OnBoardingActivity

class NavigationRouteLambda(private val fragment: LoginFragment) : (NavigationEvent?) -> Unit {
    override fun invoke(event: NavigationEvent?) {
        val ctx = fragment.requireContext()
        when (event) {
            NavigationEvent.OnBoarding -> OnBoardingActivity.start(ctx)
            NavigationEvent.Main -> {
                Intent().setClassName(ctx, "com.ralronex.lavevent.ui.home.HomeActivity").run {
                    // Clearing the task keeps Back from returning to login.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    ctx.startActivity(this)
                }
            }
            else -> {}
        }
        fragment.requireActivity().finish()
    }
}
