/*
 * Sets up the post-registration screen. It fills the rewards list with a RewardListAdapter and
 * gives each of its two buttons a click listener built from this activity and an integer. It also
 * overrides back presses so that they do nothing.
 */
package com.ralronex.lavevent.ui.onboarding.post_registration

import android.os.Bundle
import com.frendee.lavevent.R
import com.obsatro.online.sdk.common.internal.ViewClickRouter
import com.obsatro.online.sdk.common.internal.RewardListAdapter
import com.obsatro.online.sdk.common.internal.ClickDispatcher
import com.obsatro.online.sdk.common.internal.BaseViewModelActivity
import kotlinx.android.synthetic.main.activity_post_registration.*

class PostRegistrationActivity : BaseViewModelActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_post_registration)
        rcRewards.adapter = RewardListAdapter()
        // Each button gets its own listener class and its own integer, so the two taps are handled
        // separately.
        btnPostRegistration.setOnClickListener(ViewClickRouter(this, 10))
        btnClose.setOnClickListener(ClickDispatcher(this, 7))
    }

    override fun onBackPressed() {
        // Back navigation is disabled on this screen
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
