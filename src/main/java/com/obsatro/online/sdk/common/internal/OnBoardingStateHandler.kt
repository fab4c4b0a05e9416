/*
 * Turns each EmailEvent from the onboarding flow into a screen change on OnBoardingActivity.
 * Retry, Dismiss and Back are matched by equality. The events that carry data are matched by type,
 * so their email, plus the code for VerifyCode, can go into the new fragment's arguments Bundle.
 * Back leaves the fragment flow entirely and starts ProfileActivity in a fresh task.
 */
package com.obsatro.online.sdk.common.internal

import android.content.Intent
import android.os.Bundle

import com.ralronex.lavevent.ui.onboarding.OnBoardingActivity
import com.ralronex.lavevent.ui.profile.create.ProfileActivity

class OnBoardingStateHandler(private val activity: OnBoardingActivity) : Function1<EmailEvent, Unit> {
    override fun invoke(event: EmailEvent) {
        // A when with no subject checks its branches in order; an event that matches no branch
        // does nothing.
        when {
            event == EmailEvent.Retry -> activity.showFragment(LoginFragment())

            event == EmailEvent.Dismiss -> activity.showFragment(ForgotPasswordFragment())

            event is EmailEvent.SubmitEmail -> {
                val fragment = SignUpFragment().apply {
                    arguments = Bundle().apply {
                        putString("argEmail", event.email)
                    }
                }
                activity.showFragment(fragment)
            }

            event is EmailEvent.EmailChanged -> {
                val fragment = ChangeEmailFragment2().apply {
                    arguments = Bundle().apply {
                        putString("argEmail", event.email)
                    }
                }
                activity.showFragment(fragment)
            }

            // VerifyCode is the only event that passes two arguments, the email under argEmail and
            // the code under argOtpCode.
            event is EmailEvent.VerifyCode -> {
                val fragment = ResetPasswordFragment().apply {
                    arguments = Bundle().apply {
                        putString("argEmail", event.email)
                        putString("argOtpCode", event.code)
                    }
                }
                activity.showFragment(fragment)
            }

            // ResendCode opens ChangeEmailFragment, while EmailChanged opens ChangeEmailFragment2;
            // each receives only the email.
            event is EmailEvent.ResendCode -> {
                val fragment = ChangeEmailFragment().apply {
                    arguments = Bundle().apply {
                        putString("argEmail", event.email)
                    }
                }
                activity.showFragment(fragment)
            }

            event == EmailEvent.Back -> {
                activity.startActivity(
                    Intent(activity, ProfileActivity::class.java).also {
                        // CLEAR_TASK combined with NEW_TASK removes every activity in the current
                        // task, including this one, so pressing back cannot return to onboarding.
                        it.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                )
            }
        }
    }
}
