package com.obsatro.online.sdk.common.internal

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.frendee.lavevent.R
import com.ralronex.lavevent.ui.profile.create.ProfileActivity

/**
 * Keeps the view model's step on the page the pager shows, shows the back arrow from the second
 * page on, and checks the page's fields again so Next is enabled only when they are valid. The
 * photo page checks its own list when it resumes.
 */
class nd1(private val activity: ProfileActivity) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        val viewModel = activity.viewModel
        viewModel.currentStep = ProfileGender.values()[position]
        activity.findViewById<View>(R.id.ivPrevious).visibility = if (position > 0) View.VISIBLE else View.INVISIBLE
        when (position) {
            0 -> viewModel.validateFirstStep()
            2 -> viewModel.validateThirdStep()
            3 -> viewModel.validateAboutMe()
        }
    }
}

/** ViewPager's addOnPageChangeListener, under the name ProfileActivity calls it by. */
fun ViewPager.b(listener: ViewPager.OnPageChangeListener) = addOnPageChangeListener(listener)
