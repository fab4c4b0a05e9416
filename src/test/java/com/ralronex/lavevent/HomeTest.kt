package com.ralronex.lavevent

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.frendee.lavevent.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.obsatro.online.sdk.common.internal.ExploreFragment
import com.obsatro.online.sdk.common.internal.HelpDialogFragment
import com.obsatro.online.sdk.common.internal.MatchesFragment
import com.obsatro.online.sdk.common.internal.ProfileFragment
import com.ralronex.lavevent.ui.home.HomeActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Home for a signed-in user: its tabs and the explore tab's help dialog. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    @After
    fun tearDown() = stopApp()

    private fun openHome() = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

    private fun HomeActivity.explore() = awaitMain { supportFragmentManager.fragments.firstOrNull { it is ExploreFragment } as ExploreFragment? }

    @Test
    fun theTabsSwitch() {
        account()
        val home = openHome()
        val nav = home.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        val pager = home.findViewById<ViewPager2>(R.id.viewPager)
        for ((item, page) in listOf(R.id.menu_activity to MatchesFragment::class.java, R.id.menu_profile to ProfileFragment::class.java, R.id.menu_explore to ExploreFragment::class.java)) {
            nav.selectedItemId = item
            awaitMain { home.supportFragmentManager.findFragmentByTag("f${pager.currentItem}")?.takeIf { page.isInstance(it) && it.isResumed } }
        }
    }

    @Test
    fun helpOpensTheHelpDialog() {
        account()
        val home = openHome()
        home.explore().requireView().findViewById<View>(R.id.ivHelp).performClick()
        val help = awaitMain { allFragments(home.supportFragmentManager.fragments).firstOrNull { it is HelpDialogFragment } as DialogFragment? }
        awaitMain { help.dialog?.takeIf { it.isShowing } }
    }

    private fun allFragments(list: List<Fragment>): List<Fragment> = list + list.flatMap { allFragments(it.childFragmentManager.fragments) }
}
