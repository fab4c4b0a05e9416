/*
 * Hosts the home screen, where a bottom navigation bar switches a pager holding the explore,
 * matches and profile fragments. onCreate has to build the pager and keep the fragment references
 * before handleIntent runs, because notification extras select the activity tab and are written
 * into matchesFragment. Extras arrive either with the launch intent or later through onNewIntent.
 * The lambdas given for statusMessage and refreshSignal show a message or open one enable dialog
 * at a time. onActivityResult sends some request codes to the explore fragment and, after a
 * successful result, resets the session view model's load mode.
 */
package com.ralronex.lavevent.ui.home

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.get
import com.frendee.lavevent.R
import com.ralronex.lavevent.data.models.filter.ActivityFilterData
import com.obsatro.online.sdk.common.internal.ExploreFragment
import com.obsatro.online.sdk.common.internal.PageFragmentAdapter
import com.obsatro.online.sdk.common.internal.LocationSettingsChecker
import com.obsatro.online.sdk.common.internal.MapViewModel
import com.obsatro.online.sdk.common.internal.ActivityListViewModel
import com.obsatro.online.sdk.common.internal.DispatchHandler
import com.obsatro.online.sdk.common.internal.MatchesFragment
import com.obsatro.online.sdk.common.internal.ProfileFragment
import com.obsatro.online.sdk.common.internal.BaseViewModelActivity
import com.obsatro.online.sdk.common.internal.signUpBonus
import kotlinx.android.synthetic.main.activity_home.*
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class HomeActivity : BaseViewModelActivity() {

    /**
     * Assigned only in onCreate. handleIntent and onActivityResult dereference these fields, so
     * neither may run before onCreate has set them.
     */
    private lateinit var exploreFragment: ExploreFragment
    private lateinit var matchesFragment: MatchesFragment

    private val homeViewModel by viewModel<MapViewModel>()
    private val sessionViewModel by viewModel<ActivityListViewModel>()

    /**
     * Holds the last dialog created for refreshSignal, so a repeated signal does not stack a
     * second dialog while one is still showing.
     */
    private var loadingDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        homeViewModel.onJoinXMPP()
        homeViewModel.checkViewModelReady()

        // The pager cannot be swiped, so tabs change only through the bottom bar.
        viewPager.isUserInputEnabled = false
        // This disables swipe
        if (Build.VERSION.SDK_INT == 27) {
            bottomNavigationView.setItemRippleColor(null)
        }
        bottomNavigationView.setOnNavigationItemSelectedListener(
            DispatchHandler(
                this,
                10
            )
        )
        // Each item view returns true from its long-click listener, which consumes the long press
        // so nothing else reacts to it.
        for (i in 0 until bottomNavigationView.menu.size()) {
            val menuItem = bottomNavigationView.menu[i]
            val view = bottomNavigationView.findViewById<View>(menuItem.itemId)
            view.setOnLongClickListener { true }
        }
        // The order of insertion sets the pager positions: explore is 0, matches is 1 and profile
        // is 2.
        val pagerAdapter = PageFragmentAdapter(this)
        exploreFragment = ExploreFragment()
        matchesFragment = MatchesFragment()
        val profileFragment = ProfileFragment()
        pagerAdapter.fragments.add(exploreFragment)
        pagerAdapter.fragments.add(matchesFragment)
        pagerAdapter.fragments.add(profileFragment)
        viewPager.adapter = pagerAdapter


        // Must come after the fragments are created, because handleIntent writes to
        // matchesFragment.
        handleIntent(intent)
        // Profile creation ends here with the sign-up bonus to announce.
        if (intent.getBooleanExtra("argNotification", false)) {
            // Runs only when the launch intent carries argNotification set to true. A missing
            // extra defaults to false, so nothing is launched.
            homeViewModel.scope.launch { homeViewModel.signUpBonus() }
        }
        W(homeViewModel.statusMessage) { showMessage(it) }

        W(homeViewModel.refreshSignal) {
            // A null dialog counts as not showing, so the first signal always builds one. Later
            // signals build a new dialog only after the previous one has been dismissed.
            if (!(loadingDialog?.isShowing == true)) {
                loadingDialog = LocationSettingsChecker.createEnableDialog(this@HomeActivity)
                loadingDialog?.show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one right after onCreate.
        homeViewModel.updateScheduleCrawler()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Timber.d("onNewIntent")
        // A re-delivered intent goes through the same routing as the launch intent. The activity's
        // stored intent is not replaced here.
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent?) {
        Timber.d("handleIntent exist extras = ${intent?.extras != null}")
        // The log runs before the null check, so a null intent still logs "false".
        if (intent == null) return

        // User_seq_id = sender user id
        // Room_guid = room_guid
        // activity_seq_guid = activity guid

        val extras = intent.extras
        // Any one of the three keys is enough. A key that is absent makes getString return null,
        // and the matching field is set to null.
        if (extras != null && (extras.containsKey("user_seq_id")
            || extras.containsKey("room_guid")
            || extras.containsKey("activity_seq_guid"))
        ) {
            // Switch to the activity tab and hand the notification data to the matches page
            bottomNavigationView.selectedItemId = R.id.menu_activity
            matchesFragment.l0 = extras.getString("user_seq_id")
            matchesFragment.m0 = extras.getString("room_guid")
            matchesFragment.n0 = extras.getString("activity_seq_guid")
            Timber.d("onMatchesNotification: notificationSenderGuid = ${matchesFragment.l0}, notificationRoomGuid = ${matchesFragment.m0}, notificationActivityGuid = ${matchesFragment.n0}")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        Timber.d("HomeActivity onActivityResult: $requestCode, resultCode = $resultCode")
        when (requestCode) {
            1, 12 -> {
                exploreFragment.onActivityResult(requestCode, resultCode, intent)
            }

            // Entries whose userSeqId matches the stored user's userSeqID get their creator name
            // and first image refreshed; all other entries are copied unchanged, and the order is
            // kept. For example, [A by the current user, B] becomes [A with the updated creator,
            // B]. getUserData() must be non-null here, and createdBy.images must have a slot 0
            // whenever the user has an image.
            122 -> {
                // When filterList is null, nothing is rebuilt.
                exploreFragment.filterList?.let {
                    val filterList = arrayListOf<ActivityFilterData>()
                    it.forEach { d ->
                        if (d.userSeqId == exploreFragment.preferenceHelper.getUserData()!!.userSeqID) {
                            d.createdBy?.apply {
                                this.name = exploreFragment.preferenceHelper.getUserData()!!.name
                                exploreFragment.preferenceHelper.getUserData()!!.images?.firstOrNull()?.let { first -> this.images!![0] = first }
                            }
                            filterList.add(d)
                        } else {
                            filterList.add(d)
                        }
                    }
                    exploreFragment.onFiltersApplied(filterList, null, true)
                }
            }
        }
        // This check is independent of the first when. The first block forwards a result whatever
        // its resultCode, while codes 1006, 121 and 1001 reset loadMode only on RESULT_OK.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1006, 121 -> {
                    sessionViewModel.loadMode.setValue(ActivityListViewModel.LoadMode.DEFAULT)
                }

                1001 -> {
                    sessionViewModel.loadMode.setValue(ActivityListViewModel.LoadMode.DEFAULT)
                }
            }
        }
    }

    /** The explore tab shows and hides the bottom bar. */
    fun showHomeBar() {
        bottomNavigationView.visibility = View.VISIBLE
    }

    fun hideHomeBar() {
        // GONE rather than INVISIBLE, so the hidden bar takes up no layout space.
        bottomNavigationView.visibility = View.GONE
    }

    companion object
}
