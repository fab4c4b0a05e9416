/*
 * Runs profile creation as a four-page ViewPager of fragments, with a tab indicator, previous and
 * next controls and a cancel button. The view model from m71.A is passed to X, and its streams are
 * observed through W. Loading shows the progress bar, canContinue styles and enables Next, and
 * completenessState jumps to a page. errorCode logs analytics and then advances the pager or opens
 * HomeActivity. navigateBack calls V, and finishEvent starts OnBoardingActivity. nextStep launches
 * vs for the current page on the view model's d_3 scope.
 */
package com.ralronex.lavevent.ui.profile.create

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.frendee.lavevent.R
import com.ralronex.lavevent.ui.home.HomeActivity
import com.ralronex.lavevent.ui.onboarding.OnBoardingActivity
import com.obsatro.online.sdk.common.internal.b
import com.obsatro.online.sdk.common.internal.ViewClickRouter
import com.obsatro.online.sdk.common.internal.ViewUtils
import com.obsatro.online.sdk.common.internal.d_3
import com.obsatro.online.sdk.common.internal.e
import com.obsatro.online.sdk.common.internal.m71
import com.obsatro.online.sdk.common.internal.md1
import com.obsatro.online.sdk.common.internal.nd1
import com.obsatro.online.sdk.common.internal.ClickRouter
import com.obsatro.online.sdk.common.internal.FragmentListAdapter
import com.obsatro.online.sdk.common.internal.to
import com.obsatro.online.sdk.common.internal.CreateProfileFragment
import com.obsatro.online.sdk.common.internal.u
import com.obsatro.online.sdk.common.internal.HostFragment
import com.obsatro.online.sdk.common.internal.vs
import com.obsatro.online.sdk.common.internal.AnalyticsLogger
import com.obsatro.online.sdk.common.internal.MyStoryFragment
import com.obsatro.online.sdk.common.internal.BaseViewModelActivity
import com.obsatro.online.sdk.common.internal.GenderSelectionFragment
import com.obsatro.online.sdk.common.internal.ViewClickHandler
import com.obsatro.online.sdk.common.internal.ProfileViewModel4
import kotlinx.android.synthetic.main.activity_profile.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.core.content.ContextCompat

/**
 * [ProfileActivity] enables the user to create profile and save the data.
 * After That user will be redirected to home screen.
 * */
class ProfileActivity : BaseViewModelActivity() {

    private lateinit var adapter: FragmentListAdapter
    val viewModel by lazy(LazyThreadSafetyMode.NONE) { m71.A(this, ProfileViewModel4::class, null, null) as ProfileViewModel4 }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile)
        adapter = FragmentListAdapter(supportFragmentManager).apply {
            listFragments.add(CreateProfileFragment())
            listFragments.add(HostFragment())
            listFragments.add(GenderSelectionFragment())
            listFragments.add(MyStoryFragment())
        }
        profileViewPager.adapter = adapter
        // With four fragments the limit is 3, so every page stays attached while the user moves
        // between them.
        profileViewPager.offscreenPageLimit = adapter.count - 1
        tabIndicator.setupWithViewPager(profileViewPager, false)

        // The tab layout's first child holds one view per tab, and each of these views gets an md1
        // touch listener.
        val tabStrip = tabIndicator.getChildAt(0) as LinearLayout
        for (i in 0 until tabStrip.childCount) {
            tabStrip.getChildAt(i).setOnTouchListener(md1())
        }
        profileViewPager.b(nd1(this))
        ivPrevious.setOnClickListener(ViewClickHandler(this, 12))
        llNext.setOnClickListener(ClickRouter(this, 12))
        btnCancelRegistration.setOnClickListener(ViewClickRouter(this, 11))
        X(viewModel)

        W(viewModel.e) { loading ->
            ViewUtils.setVisible(progressBar, loading)
        }
        W(viewModel.navigateBack) {
            V()
        }

        W(viewModel.errorCode, ::handleError)
        W(viewModel.canContinue, ::handleCanContinue)
        W(viewModel.completenessState) { state ->
            profileViewPager.currentItem = state
        }
        W(viewModel.finishEvent) {
            OnBoardingActivity.start(this)
        }

    }

    /**
     * Returns early when U() is false or while the progress bar is visible. A new vs launch for
     * the current page therefore starts only when no loading is shown.
     */
    fun nextStep() {
        if (!U()) {
            return
        }
        if (progressBar.visibility == View.VISIBLE) {
            return
        }
        viewModel.d_3.launch(block = vs(viewModel, profileViewPager.currentItem, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Handler which determines desired behavior depending on whether we can continue on ViewPager or not
     */
    private fun handleCanContinue(value: Boolean) {
        // The enabled flag and the colours both follow value, so a disabled button never keeps the
        // pink style.
        llNext.isEnabled = value
        if (value) {
            slNext.setShadowColor(ContextCompat.getColor(this, R.color.pink_light))
            llNext.setBackgroundResource(R.drawable.rounded_rect_pink)
        } else {
            slNext.setShadowColor(ContextCompat.getColor(this, R.color.light_gray_02))
            llNext.setBackgroundResource(R.drawable.rounded_rect_light_gray)
        }
    }

    private fun handleError(errorCode: Int) {
        // errorCode indexes the result of to.o(4), so it must be a valid index there or the lookup
        // throws.
        val step = to.o(4)[errorCode]
        AnalyticsLogger.logEvent(u.c(step))
        // Besides the event for the step itself, steps mapped to 2 or 3 each log one extra named
        // event, and other steps log nothing more.
        when (to.n(step)) {
            2 -> {
                AnalyticsLogger.logEvent("create_profile_continue2")
            }
            3 -> {
                AnalyticsLogger.logEvent("create_profile_finish")
            }
        }
        // On the last page, index 3, this opens HomeActivity in a new task that clears the current
        // one. On earlier pages it advances only when errorCode equals the current page; for
        // example, code 1 on page 1 moves to page 2.
        if (profileViewPager.currentItem == 3) {
            val intent = Intent(this, HomeActivity::class.java)
            intent.putExtra("argNotification", true)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

            startActivity(intent)

        } else if (profileViewPager.currentItem == errorCode) {
            // Move on to the next page
            profileViewPager.setCurrentItem(profileViewPager.currentItem + 1, true)
        }
    }

    companion object {

    }
}
