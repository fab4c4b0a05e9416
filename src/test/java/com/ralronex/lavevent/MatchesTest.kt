/*
 * Runs MatchesFragment inside a plain FragmentActivity, and StartChatActivity, under Robolectric
 * against the back end reached through the Koin ApiService2. The interest helper builds the shared
 * case: B and A get profiles, A may upload a photo and hosts "Picnic", and B sends interest with
 * status "I". The signIn helper stores a user's data and token in PreferenceDataHelper; interest
 * calls it between requests and leaves A stored at the end. Each test then drives the tab or
 * start-chat screen and reads the resulting match state back through matches().
 */
package com.ralronex.lavevent

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.frendee.lavevent.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.obsatro.online.sdk.common.internal.ApiService2
import com.obsatro.online.sdk.common.internal.MatchesFragment
import com.ralronex.lavevent.data.local.PreferenceDataHelper
import com.ralronex.lavevent.data.models.activity.AddActivityRequest
import com.ralronex.lavevent.data.models.activity.CompleteActivityRequest
import com.ralronex.lavevent.data.models.activity.MatchRequest
import com.ralronex.lavevent.data.models.chat.SendNotificationRequest
import com.ralronex.lavevent.data.models.matches.MatchesResponseData
import com.ralronex.lavevent.data.models.user.EditProfileRequest
import com.ralronex.lavevent.data.models.user.ResponseData
import com.ralronex.lavevent.ui.chat.ChatActivity
import com.ralronex.lavevent.ui.chat.start.StartChatActivity
import com.ralronex.lavevent.ui.home.HomeActivity
import kotlinx.coroutines.runBlocking
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The matches tab and the start-chat screen against the stand-in: list, start chat and accept, unlike, hide, rate, the unread mark. */
@RunWith(RobolectricTestRunner::class)
class MatchesTest {

    /** The matches tab in a plain activity, as Home's pager holds it. */
    class Host : FragmentActivity() {
        /**
         * Adding the fragment with commitNow makes its view exist as soon as setup() returns, so
         * findViewById can reach the fragment's recyclerView.
         */
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            supportFragmentManager.beginTransaction().add(android.R.id.content, MatchesFragment()).commitNow()
        }
    }

    @After
    fun tearDown() = stopApp()

    /**
     * This is a getter, not a stored field: each use fetches ApiService2 from GlobalContext anew.
     */
    private val api get() = GlobalContext.get().get<ApiService2>()

    private fun signIn(user: ResponseData) = GlobalContext.get().get<PreferenceDataHelper>().run {
        saveUserData(user)
        // A user with no token gets an empty string stored under "BearerToken".
        prefsHelper.putString("BearerToken", user.token ?: "")
    }

    /** Account A, with a photo unless [photo] is false, hosts an activity that account B sends interest in; A is signed in after. */
    private fun interest(photo: Boolean = true): Triple<ResponseData, ResponseData, String> = runBlocking {
        // B is created and named before A, and each profile edit follows its own account() call.
        val b = account().also { api.editProfile(EditProfileRequest().apply { name = "Bea"; age = 30 }) }
        val a = account().also { api.editProfile(EditProfileRequest().apply { name = "Al"; age = 31 }) }
        // The upload only runs when photo is true. It sends four zero bytes as "a.png", which
        // gives A a photo without any real image data.
        if (photo) api.uploadImage("".toRequestBody(), "0".toRequestBody(), MultipartBody.Part.createFormData("file", "a.png", ByteArray(4).toRequestBody()))
        // The chain of !! makes the helper throw at once if the back end returns no activity id.
        val id = api.createActivity(AddActivityRequest(a.userSeqID!!, "Food", "Picnic", "Bread", "Park", "1 Park Road", "0", "0",
            "2030-01-01T10:00:00", "2030-01-01T12:00:00", "L", "S", "MF", 18, 99)).data!!.activityResponseData!!.activitySeqId!!
        // B is stored before the match request, so the interest is sent while B is the saved user;
        // A is stored again afterwards.
        signIn(b)
        api.matching(MatchRequest().apply { activitySeqID = id; hostUserSeqID = a.userSeqID; statusCode = "I"; description = "Me too" })
        signIn(a)
        // The returned triple is (host A, seeker B, activity id), in that order.
        Triple(a, b, id)
    }

    /** The signed-in user's matches, as the back end holds them. */
    private fun matches(): List<MatchesResponseData> = runBlocking { api.getUserMatchingList("", 0, 10, true).data?.matchList.orEmpty() }

    /** The matches tab once it lists [count] rows, laid out. */
    private fun matchesTab(count: Int, controller: ActivityController<Host> = Robolectric.buildActivity(Host::class.java).setup()): Pair<Host, RecyclerView> {
        // When no controller is passed, a new Host is built and set up; passing one lets a test
        // keep control of the same activity.
        val host = controller.get()
        val list = host.findViewById<RecyclerView>(R.id.recyclerView)
        awaitMain { list.adapter!!.takeIf { it.itemCount == count } }
        // Measuring and laying out in a 1000 by 4000 box creates the row views that getChildAt
        // reads.
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        return host to list
    }

    /** The start-chat screen that a tap on the tab's first row opens. */
    private fun startChat(): StartChatActivity {
        // Expects exactly one match row; the tap on row 0 opens that match.
        val (host, list) = matchesTab(1)
        list.getChildAt(0).performClick()
        // The screen is started with a plain intent, not for a result, so nextStartedActivity is
        // used and its component is checked before building the screen.
        val intent: Intent = shadowOf(host).nextStartedActivity
        assertEquals(StartChatActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(StartChatActivity::class.java, intent).setup().get()
    }

    /**
     * The reified T lets filterIsInstance pick the dialog class at the call site. The wait lasts
     * until that dialog's view has been created.
     */
    private inline fun <reified T : DialogFragment> FragmentActivity.dialog(): T =
        awaitMain { supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()?.takeIf { it.view != null } }

    @Test
    fun theHostSeesTheSeekersInterest() {
        // The tab lists B's interest under B's profile name and the hosted activity's name.
        interest()
        val row = matchesTab(1).second.getChildAt(0)
        assertEquals("Bea", row.findViewById<TextView>(R.id.tvUserName).text.toString())
        assertEquals("Picnic", row.findViewById<TextView>(R.id.tvActivity).text.toString())
    }

    @Test
    fun theHostStartsTheChatAndAccepts() {
        interest()
        val screen = startChat()
        // Start chat opens ChatActivity, and the match it carries must name the same room the back
        // end holds for the single match.
        screen.click(R.id.tvStartChat)
        val chat = awaitMain { shadowOf(screen).nextStartedActivity }
        assertEquals(ChatActivity::class.java.name, chat.component!!.className)
        val room = (chat.getSerializableExtra("match_data") as MatchesResponseData).ejabberdRoomId
        assertEquals(room, matches().single().ejabberdRoomId)
        // The double heart opens DialogAcceptRequest. Accepting hides the heart and changes the
        // stored status from "I" to "M".
        screen.click(R.id.ivDoubleHeart)
        screen.dialog<com.obsatro.online.sdk.common.internal.DialogAcceptRequest>().requireView().findViewById<View>(R.id.tvAcceptPartner).performClick()
        awaitMain { screen.findViewById<View>(R.id.ivDoubleHeart).takeIf { it.visibility == View.GONE } }
        assertEquals("M", matches().single().statusCode)
    }

    /**
     * Runs the unlike case with a host who uploaded a photo.
     */
    @Test
    fun theSeekerUnlikes() = unlike(hostPhoto = true)

    /** The unlike dialog shows the host's first photo, and a host may have none. */
    @Test
    fun theSeekerUnlikesAHostWithoutPhotos() = unlike(hostPhoto = false)

    private fun unlike(hostPhoto: Boolean) {
        // Only the seeker B is kept from the triple; B is stored next so the start-chat screen
        // opens from the seeker's side.
        val (_, b, _) = interest(hostPhoto)
        signIn(b)
        val screen = startChat()
        screen.click(R.id.btnUnlike)
        // Unlike is confirmed in DislikeDialogFragment. The screen then finishes, and the match
        // status becomes "C".
        screen.dialog<com.obsatro.online.sdk.common.internal.DislikeDialogFragment>().requireView().findViewById<View>(R.id.tvUnlike).performClick()
        awaitMain { screen.isFinishing.takeIf { it } }
        assertEquals("C", matches().single().statusCode)
    }

    /** The hide menu that a long press on the tab's first row opens. */
    private fun menu(host: Host, list: RecyclerView): RecyclerView {
        // The long press opens the menu as a child of the single fragment in the host, so its view
        // is waited for in that child fragment manager.
        list.getChildAt(0).performLongClick()
        return host.supportFragmentManager.fragments.single().childFragmentManager.let { fm ->
            awaitMain { fm.fragments.firstOrNull()?.view }
        }.findViewById(R.id.rcMenu)
    }

    @Test
    fun hidingAChatTakesItOffTheList() {
        interest()
        val (host, list) = matchesTab(1)
        val menu = menu(host, list)
        // The menu's list is laid out here so that its first row exists to be clicked.
        menu.measure(0, 0); menu.layout(0, 0, 1000, 1000)
        menu.getChildAt(0).performClick()
        // Both the empty container and an item count of 0 must hold before the wait ends; then the
        // back end must report the match as hidden.
        awaitMain { host.findViewById<View>(R.id.containerEmpty).takeIf { it.visibility == View.VISIBLE && list.adapter!!.itemCount == 0 } }
        assertEquals(true, matches().single().isHidden)
    }

    /** A rotation re-creates the open menu without the tab's callback: it closes instead of crashing. */
    @Test
    fun theHideMenuClosesOnRotation() {
        interest()
        // A single controller opens the tab and the menu, so recreate() acts on the same activity
        // that holds the menu.
        val controller = Robolectric.buildActivity(Host::class.java).setup()
        menu(controller.get(), matchesTab(1, controller).second)
        controller.recreate()
        // Idling the main looper runs the work the re-creation queued. After that, no fragment may
        // have any child fragment left.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<Fragment>(), controller.get().supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments })
    }

    @Test
    fun theSeekerRatesAnEndedActivity() {
        val (a, b, id) = interest()
        runBlocking {
            // The match is set to "M" for seeker B, and then host A completes the activity. Both
            // requests run before B is stored, which makes the rate option available to B.
            api.matching(MatchRequest().apply { activitySeqID = id; seekerUserSeqID = b.userSeqID; statusCode = "M" })
            api.completeActivity(CompleteActivityRequest(a.userSeqID!!, id))
        }
        signIn(b)
        val screen = startChat()
        screen.click(R.id.tvRate)
        // OK is pressed in RateReviewDialogFragment without any other input, and the stored rating
        // afterwards is 5.
        screen.dialog<com.obsatro.online.sdk.common.internal.RateReviewDialogFragment>().requireView().findViewById<View>(R.id.btnOk).performClick()
        awaitMain { screen.isFinishing.takeIf { it } }
        assertEquals(5, matches().single().ratings)
    }

    /** A push for B's interest opens B's start-chat screen, though C's interest in the same activity came later. */
    @Test
    fun aPushOpensItsSendersMatch() {
        val (a, b, id) = interest()
        // This third account is C, whose interest in the same activity is sent right after, so B's
        // interest is not the latest one.
        account()
        runBlocking { api.matching(MatchRequest().apply { activitySeqID = id; hostUserSeqID = a.userSeqID; statusCode = "I"; description = "Me too" }) }
        signIn(a)
        // The push is modelled as HomeActivity's intent with the sender's user_seq_id and the
        // activity_seq_guid. Home must open B's match from these, not C's later one.
        val push = Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java)
            .putExtra("user_seq_id", b.userSeqID).putExtra("activity_seq_guid", id)
        val home = Robolectric.buildActivity(HomeActivity::class.java, push).setup().get()
        val opened = awaitMain { shadowOf(home).nextStartedActivity }
        assertEquals(StartChatActivity::class.java.name, opened.component!!.className)
        assertEquals(b.userSeqID, (opened.getSerializableExtra("match_data") as MatchesResponseData).seeker!!.userSeqId)
    }

    @Test
    fun anUnreadChatMarksHomesMatchesTab() {
        val (a, b, id) = interest()
        signIn(b)
        // B sends a message notification for the activity. The request gets the activity id, then
        // A, then B.
        runBlocking { api.sendMessageNotifications(SendNotificationRequest(id, a.userSeqID!!, b.userSeqID!!)) }
        signIn(a)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val tabs = home.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        tabs.selectedItemId = R.id.menu_activity
        // The matches tab icon is a GradientDrawable, and the wait lasts until its colour equals
        // R.color.pink.
        awaitMain { (tabs.menu.findItem(R.id.menu_activity).icon as GradientDrawable).color!!.defaultColor.takeIf { it == home.getColor(R.color.pink) } }
    }
}
