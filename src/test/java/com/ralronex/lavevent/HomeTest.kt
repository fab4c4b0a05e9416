/*
 * Runs HomeActivity under Robolectric for a signed-in user. It checks the explore tab's list and
 * map, the empty-list message, the bottom-navigation tabs and the explore tab's help dialog. The
 * viewerOfCategory helper keeps each test's data apart: it posts activities under a random UUID
 * category and saves a filter for that category for a new viewer, so only those activities can
 * match. The explore and list helpers look fragments up through awaitMain, since the fragments
 * appear only after setup returns.
 */
package com.ralronex.lavevent

import android.Manifest
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.frendee.lavevent.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mapbox.android.core.location.StandInLocation
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.obsatro.online.sdk.common.internal.ApiService2
import com.obsatro.online.sdk.common.internal.ExploreFragment
import com.obsatro.online.sdk.common.internal.HelpDialogFragment
import com.obsatro.online.sdk.common.internal.HomeFragment
import com.obsatro.online.sdk.common.internal.MapFragment
import com.obsatro.online.sdk.common.internal.MatchesFragment
import com.obsatro.online.sdk.common.internal.ProfileFragment
import com.ralronex.lavevent.data.models.activity.AddActivityRequest
import com.ralronex.lavevent.data.models.filter.FilterRequest
import com.ralronex.lavevent.ui.home.HomeActivity
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Home for a signed-in user: the explore list and map, its tabs and the explore tab's help dialog. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    /**
     * JUnit runs this after each test of the class.
     */
    @After
    fun tearDown() {
        StandInLocation.clear()
        stopApp()
    }

    private fun openHome() = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

    /**
     * The nullable cast yields null while no ExploreFragment is attached, which keeps awaitMain
     * waiting.
     */
    private fun HomeActivity.explore() = awaitMain { supportFragmentManager.fragments.firstOrNull { it is ExploreFragment } as ExploreFragment? }

    /**
     * A viewer whose saved filter names a new category that [hosts] activities stand in: three hosts
     * post one each at their own place, so other tests' activities stay out of this Home.
     */
    private fun viewerOfCategory(hosts: List<Pair<Double, Double>>) = runBlocking {
        val api = GlobalContext.get().get<ApiService2>()
        // A random UUID as category name means no activity from another test can share it.
        val category = UUID.randomUUID().toString()
        // Every host is a fresh account(). Each place is a (latitude, longitude) pair whose second
        // value is sent first, so 39.80 to -89.60 goes in as "-89.6" and then "39.8".
        for ((index, place) in hosts.withIndex()) api.createActivity(AddActivityRequest(account().userSeqID!!, category,
            "Outing $index", "", "", "", "${place.second}", "${place.first}", "", "", "S", "Split", "B", 18, 90))
        // The viewer is made after the hosts, and the filter is saved against the viewer's
        // userSeqID.
        val viewer = account()
        api.setFilter(FilterRequest().apply { userSeqId = viewer.userSeqID; categoryName = category })
    }

    /**
     * The safe cast gives null until explore's filterListListener is a HomeFragment.
     */
    private fun HomeActivity.list() = awaitMain { explore().filterListListener as? HomeFragment }

    @Test
    fun theExploreListAndTheMapShowTheActivitiesHeld() {
        val places = listOf(39.80 to -89.60, 39.81 to -89.61, 39.82 to -89.62)
        viewerOfCategory(places)
        // The device is put on the middle place, 39.81, -89.61, among the three posted.
        StandInLocation.set(39.81, -89.61)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val home = openHome()
        val list = home.list()
        awaitMain { list.listAdapter.activityList.takeIf { it.size == 3 } }
        assertEquals(setOf("Outing 0", "Outing 1", "Outing 2"), list.listAdapter.activityList.map { it.activityName }.toSet())
        val map = awaitMain { home.explore().mapFilterListListener as? MapFragment }
        val source = awaitMain { (map.mapboxMap?.style?.j("source_id") as GeoJsonSource?)?.featureCollection?.features()?.takeIf { it.size == 3 } }
        // GeoJSON point coordinates are [longitude, latitude], so each place is flipped before
        // comparing: 39.80 to -89.60 is expected as [-89.6, 39.8].
        assertEquals(places.map { listOf(it.second, it.first) }.toSet(), source.map { (it.geometry() as Point).coordinates() }.toSet())
    }

    @Test
    fun anEmptyListSaysNoActivityWasFound() {
        // With no hosts, nothing carries the viewer's filter category, so the list has nothing to
        // show.
        viewerOfCategory(emptyList())
        val list = openHome().list()
        awaitMain { list.requireView().findViewById<View>(R.id.tvNoActivityFound).takeIf { it.visibility == View.VISIBLE } }
    }

    @Test
    fun theTabsSwitch() {
        account()
        val home = openHome()
        val nav = home.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        val pager = home.findViewById<ViewPager2>(R.id.viewPager)
        // The pairs end on menu_explore, so the loop also checks the switch back to the first tab.
        for ((item, page) in listOf(R.id.menu_activity to MatchesFragment::class.java, R.id.menu_profile to ProfileFragment::class.java, R.id.menu_explore to ExploreFragment::class.java)) {
            nav.selectedItemId = item
            // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id. This
            // lookup relies on that id being the page position. The page has to be both of the
            // expected class and resumed.
            awaitMain { home.supportFragmentManager.findFragmentByTag("f${pager.currentItem}")?.takeIf { page.isInstance(it) && it.isResumed } }
        }
    }

    @Test
    fun helpOpensTheHelpDialog() {
        account()
        val home = openHome()
        home.explore().requireView().findViewById<View>(R.id.ivHelp).performClick()
        // The help dialog can be a child of another fragment, so allFragments walks the whole
        // tree.
        val help = awaitMain { allFragments(home.supportFragmentManager.fragments).firstOrNull { it is HelpDialogFragment } as DialogFragment? }
        awaitMain { help.dialog?.takeIf { it.isShowing } }
    }

    /**
     * Returns the given fragments first, then every descendant under them through each child
     * fragment manager; an empty list yields an empty list.
     */
    private fun allFragments(list: List<Fragment>): List<Fragment> = list + list.flatMap { allFragments(it.childFragmentManager.fragments) }
}
