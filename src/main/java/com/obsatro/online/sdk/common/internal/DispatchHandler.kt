package com.obsatro.online.sdk.common.internal

import android.view.MenuItem
import androidx.core.view.children
import androidx.lifecycle.Observer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralronex.lavevent.ui.custom.pull_to_refresh.PullRefreshLayout
import com.ralronex.lavevent.ui.home.HomeActivity
import com.ralronex.lavevent.ui.profile.views.EditProfileActivity
import kotlinx.android.synthetic.main.activity_home.*

/**
 * One instance serves several callback interfaces. Each entry point casts target to the type it
 * needs, and caseId picks the branch where a method has more than one. The branches for other
 * libraries' internals stand in DispatchHandlerLibraryBranches.kt, kept out of the build.
 */
class DispatchHandler(val target: Any, val caseId: Int) :
    Observer<Any?>,
    BottomNavigationView.OnNavigationItemSelectedListener,
    PullRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        val b = target as MatchesFragment
        b.U0()
    }

    /** caseId 10: Home's bottom bar; the tabs are the pager's pages, in the menu's order. */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val activity = target as HomeActivity
        activity.viewPager.setCurrentItem(activity.bottomNavigationView.menu.children.indexOf(item), false)
        return true
    }

    /**
     * caseId 9 forwards the value to a function. Any other caseId shows it as a String message on
     * the activity through DialogUtils.showErrorDialog.
     */
    override fun onChanged(o: Any?) {
        when (caseId) {
            9 -> {
                @Suppress("UNCHECKED_CAST")
                val function = target as Function1<Any?, Any?>
                function.invoke(o)
            }
            else -> {
                val activity = target as EditProfileActivity
                val message = o as String
                DialogUtils.showErrorDialog(activity, message, null)
            }
        }
    }
}
