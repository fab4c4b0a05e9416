/*
 * Drives the filter screen under Robolectric, with accounts and activities created through the
 * ApiService2 held in the Koin global context. The host helper posts one activity for a fresh
 * account of a given age. The searchFrom helper follows the filter's location field into
 * LocationSelectionActivity and types a query there. The tests check three things: a picked place
 * comes back into the filter's field, the search shows the right message for no match and for a
 * blank query, and a saved filter is stored by the back end and narrows Home's list to a single
 * activity.
 */
package com.ralronex.lavevent

import android.Manifest
import android.app.Activity
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.frendee.lavevent.R
import com.jaygoo.widget.RangeSeekBar
import com.mapbox.android.core.location.StandInLocation
import com.obsatro.online.sdk.common.internal.ActivityApi
import com.obsatro.online.sdk.common.internal.ApiService2
import com.obsatro.online.sdk.common.internal.ExploreFragment
import com.obsatro.online.sdk.common.internal.HomeFragment
import com.obsatro.online.sdk.common.internal.RemoteServiceHelper
import com.ralronex.lavevent.data.models.activity.AddActivityRequest
import com.ralronex.lavevent.data.models.user.EditProfileRequest
import com.ralronex.lavevent.ui.filter.FilterActivity
import com.ralronex.lavevent.ui.home.HomeActivity
import com.ralronex.lavevent.ui.locationselection.views.LocationSelectionActivity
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

/** The filter from Home's explore tab, its place search and its location, against the stand-ins. */
@RunWith(RobolectricTestRunner::class)
class FilterTest {

    /**
     * JUnit runs this after every test in the class, whether the test passed or failed.
     */
    @After
    fun tearDown() {
        StandInLocation.clear()
        stopApp()
    }

    /** A new user of [age] hosting a [category] activity named [name] at [lat], [lng], paid by [pays]. */
    private fun host(name: String, age: Int, category: String, lat: Double, lng: Double, pays: String = "Host") = runBlocking {
        // The account is created and given its age through editProfile before it hosts, so the
        // activity's host already carries that age.
        val api = GlobalContext.get().get<ApiService2>()
        val user = account()
        api.editProfile(EditProfileRequest().apply { userSeqID = user.userSeqID; this.age = age })
        // Longitude is passed before latitude, both as strings: lat 39.8017 and lng -89.6436 go in
        // as "-89.6436" and then "39.8017". The pays value fills the slot that the saved-filter
        // test varies with "Seeker".
        api.createActivity(AddActivityRequest(user.userSeqID!!, category, name, "", "", "", "$lng", "$lat",
            "", "", "S", pays, "B", 18, 90))
    }

    /** The location screen that the filter's location field opens (request 1003), with [query] typed. */
    private fun searchFrom(filter: FilterActivity, query: String): LocationSelectionActivity {
        // The searchServer property is evaluated here, before the location screen starts; the
        // value is not kept.
        searchServer
        filter.click(R.id.etMyLocation)
        // Robolectric does not launch the screen on its own. The test takes the intent the filter
        // asked to start for a result and builds LocationSelectionActivity from it.
        val started = shadowOf(filter).nextStartedActivityForResult
        // The returned place has to be handed back under this same request, which happens through
        // receiveResult in the calling test.
        assertEquals(1003, started.requestCode)
        val search = Robolectric.buildActivity(LocationSelectionActivity::class.java, started.intent).setup().get()
        search.type(R.id.etSearch, query)
        return search
    }

    @Test
    fun pickedPlaceReturnsToTheFilter() {
        account()
        val filter = Robolectric.buildActivity(FilterActivity::class.java).setup().get()
        val search = searchFrom(filter, "Blue Kettle")
        val list = search.findViewById<RecyclerView>(R.id.recyclerView)
        // The second row is the one whose text the final assertion expects, so the test waits
        // until both rows exist.
        awaitMain { list.adapter!!.takeIf { it.itemCount == 2 } }
        // Rows are only created once the list is measured and laid out, here in a 1000 by 4000
        // box, so that getChildAt(1) can return a view.
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        list.getChildAt(1).performClick()
        val result = shadowOf(search)
        // Robolectric does not deliver activity results, so the search screen's result code and
        // intent are passed to the filter by hand.
        shadowOf(filter).receiveResult(search.intent, result.resultCode, result.resultIntent)
        assertEquals("Blue Kettle Café Riverside, 240 River Road, Larkfield, IL 62703",
            filter.findViewById<TextView>(R.id.etMyLocation).text.toString())
    }

    @Test
    fun searchWithNoMatchSaysSoAndAnEmptyQueryShowsRecentPlaces() {
        account()
        val search = searchFrom(Robolectric.buildActivity(FilterActivity::class.java).setup().get(), "Zanzibar Lighthouse")
        val message = search.findViewById<TextView>(R.id.tvNoSearch)
        awaitMain { message.text.toString().takeIf { it == "No places found" } }
        // A query of a single space counts as empty: the same TextView then switches to the
        // recent-searches message, and no wait is needed before the assertion.
        search.type(R.id.etSearch, " ")
        assertEquals("No recent searches found", message.text.toString())
    }

    /**
     * Each of the five activities differs from "Match" in exactly one point. These are category
     * Travel, host age 50 outside the 20 to 30 range, a place near 41.88, -87.63, and payment by
     * Seeker. From the device at 39.79, -89.65, "Match" is about 0.9 miles away and the far one
     * about 180 miles, so only "Match" fits within 10 miles.
     */
    @Test
    fun savedFilterNarrowsHomesList() {
        host("Match", 25, "Food", 39.8017, -89.6436)
        host("Other category", 25, "Travel", 39.8017, -89.6436)
        host("Older host", 50, "Food", 39.8017, -89.6436)
        host("Far away", 25, "Food", 41.8781, -87.6298)
        host("Seeker pays", 25, "Food", 39.8017, -89.6436, "Seeker")
        // The viewer is created after all hosts; its userSeqID is the one the saved filter is read
        // back for.
        val me = account()
        StandInLocation.set(39.7900, -89.6500)
        // Location permissions are granted on the application before HomeActivity is built.
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The explore fragment is looked up through awaitMain, which is given null until the
        // fragment manager holds one.
        val explore = awaitMain { home.supportFragmentManager.fragments.filterIsInstance<ExploreFragment>().firstOrNull() }
        explore.requireView().findViewById<android.view.View>(R.id.ivFilter).performClick()
        val started = shadowOf(home).nextStartedActivityForResult
        // Home starts the filter for a result with code 121. The same intent is reused at
        // receiveResult below so that Home sees the answer to its own request.
        assertEquals(121, started.requestCode)

        val filter = Robolectric.buildActivity(FilterActivity::class.java, started.intent).setup().get()
        // Turning the switch on makes the filter fill its location, which the next line waits for
        // before any distance is chosen.
        filter.findViewById<androidx.appcompat.widget.SwitchCompat>(R.id.switchLocation).isChecked = true
        awaitMain { filter.location?.latitude }
        // The 10 on this bar and the 20 to 30 on the age range are read back below as miles,
        // ageLimitMin and ageLimitMax.
        filter.findViewById<SeekBar>(R.id.seekBarMiles).progress = 10
        filter.findViewById<RangeSeekBar>(R.id.seekBarAge).setProgress(20f, 30f)
        // Food and host-pay come back as categoryName "Food" and contributionCode "Host". The
        // switch comes back as the string "true" in myLocation.
        filter.click(R.id.ivFood)
        filter.click(R.id.tvHostPay)
        filter.click(R.id.tvSave)
        // The back end is only read after the screen is finishing, so the save has been handled by
        // then.
        awaitMain { filter.isFinishing.takeIf { it } }

        // The filter is read back through a separate ActivityApi built by RemoteServiceHelper, so
        // the check is on what the back end holds rather than on the screen.
        val saved = RemoteServiceHelper.getRetrofit(home)!!.create(ActivityApi::class.java)
            .getFilter(me.userSeqID!!).execute().body()!!.data!!.filterResponseData!!
        assertEquals(listOf("Food", 10, 20, 30, "true", "Host"),
            listOf(saved.categoryName, saved.miles, saved.ageLimitMin, saved.ageLimitMax, saved.myLocation, saved.contributionCode))

        // The filter's result is handed to Home with RESULT_OK, the answer the system would give
        // after the filter finishes.
        shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(filter).resultIntent)
        val list = explore.filterListListener as HomeFragment
        // Waits until the names are exactly ["Match"]; any of the other four still listed keeps
        // the wait going.
        awaitMain { list.listAdapter.activityList.map { it.activityName }.takeIf { it == listOf("Match") } }
        // A new FilterActivity started without an intent has to reach selectedPosition 0 after the
        // save above.
        val reopened = Robolectric.buildActivity(FilterActivity::class.java).setup().get()
        awaitMain { reopened.selectedPosition.takeIf { it == 0 } }
    }
}
