/*
 * Hosts onboarding in one fragment container. onCreate passes the auth view model's stateLiveData
 * to W with OnBoardingStateHandler. showFragment swaps fragments into the container, and start
 * opens the screen as the root of a fresh task.
 */
package com.ralronex.lavevent.ui.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.frendee.lavevent.R
import com.obsatro.online.sdk.common.internal.ObservingFragment
import com.obsatro.online.sdk.common.internal.m71
import com.obsatro.online.sdk.common.internal.OnBoardingStateHandler
import com.obsatro.online.sdk.common.internal.AuthViewModel
import com.obsatro.online.sdk.common.internal.BaseViewModelActivity
import kotlin.LazyThreadSafetyMode

class OnBoardingActivity : BaseViewModelActivity() {

    private val viewModel: AuthViewModel by lazy(LazyThreadSafetyMode.NONE) {
        m71.A(this, AuthViewModel::class, null, null) as AuthViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding)
        W(viewModel.stateLiveData, OnBoardingStateHandler(this))
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, OnBoardingActivity::class.java).apply {
                // CLEAR_TASK removes existing activities in the task, so Back cannot return to
                // earlier screens; NEW_TASK permits any Context.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            })
        }
    }

    fun showFragment(
        fragment: ObservingFragment,
    ) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(
            R.id.fragment_container,
            fragment,
            null
        )
        // Each entry is named by fragment class, so Back returns to the previous fragment.
        transaction.addToBackStack(fragment.javaClass.name)
        transaction.commit()
    }
}
