/*
 * Drives the app's activity screens under Robolectric against a backend reached through the
 * Koin-provided ApiService2, and checks both what the screens show and what the server then
 * stores. The helpers build each scene through direct API calls. user starts from account() and
 * fills in the profile, activityOf posts an activity, and interest and matchedActivity add
 * interest and acceptance. signIn swaps the stored user and bearer token, so that later calls act
 * as someone else. Call order matters because each call acts as whoever is signed in at that
 * moment. Screens are then built with Robolectric, and results are read back through stored,
 * matches or the server's flags.
 */
package com.ralronex.lavevent

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.frendee.lavevent.R
import com.obsatro.online.sdk.common.internal.ActivityApi
import com.obsatro.online.sdk.common.internal.ApiService2
import com.obsatro.online.sdk.common.internal.DislikeDialogFragment
import com.obsatro.online.sdk.common.internal.ExploreFragment
import com.obsatro.online.sdk.common.internal.HomeFragment
import com.obsatro.online.sdk.common.internal.RetrofitProvider
import com.obsatro.online.sdk.common.internal.SelectCategoryDialog
import com.obsatro.online.sdk.common.internal.SendRequestDialogFragment
import com.obsatro.online.sdk.common.internal.XmppManager
import com.obsatro.online.sdk.common.internal.connectXmpp
import com.ralronex.lavevent.data.local.PreferenceDataHelper
import com.ralronex.lavevent.data.models.LocationData
import com.ralronex.lavevent.data.models.activity.ActivityResponseData
import com.ralronex.lavevent.data.models.activity.AddActivityRequest
import com.ralronex.lavevent.data.models.activity.GetActivityRequest
import com.ralronex.lavevent.data.models.activity.MatchRequest
import com.ralronex.lavevent.data.models.block.GetBlockedUsersRequest
import com.ralronex.lavevent.data.models.matches.MatchesResponseData
import com.ralronex.lavevent.data.models.user.EditProfileRequest
import com.ralronex.lavevent.data.models.user.ResponseData
import com.ralronex.lavevent.ui.activity_detail.views.ActivityDetailActivity
import com.ralronex.lavevent.ui.add_activity.views.AddActivity
import com.ralronex.lavevent.ui.add_activity.views.MyActivityDetails
import com.ralronex.lavevent.ui.chat.ChatActivity
import com.ralronex.lavevent.ui.home.HomeActivity
import kotlinx.coroutines.runBlocking
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.jivesoftware.smack.ConnectionConfiguration
import org.jivesoftware.smack.tcp.XMPPTCPConnection
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration
import org.jivesoftware.smackx.muc.MultiUserChatManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.jxmpp.jid.impl.JidCreate
import org.jxmpp.jid.parts.Resourcepart
import java.util.Collections

/** Activities against the stand-in: create and edit, the host's own activity, another's activity from Home. */
@RunWith(RobolectricTestRunner::class)
class ActivitiesTest {

    @After
    fun tearDown() = stopApp()

    /**
     * These are getters rather than stored values. Each access looks up the current Koin
     * GlobalContext, so a test never uses a container captured when the class was constructed.
     */
    private val prefs get() = GlobalContext.get().get<PreferenceDataHelper>()
    private val api get() = GlobalContext.get().get<ApiService2>()
    private val app get() = RuntimeEnvironment.getApplication()

    /** A new signed-in user with a name and, unless [photo] is false, a photo, as a whole profile has. */
    private fun user(name: String, photo: Boolean = true): ResponseData = account().also {
        // runBlocking makes the profile edit and the upload finish before user returns, so the
        // next helper sees a complete profile.
        runBlocking {
            // The name and age 30 are set together, and both go to the account that is signed in
            // at this point.
            api.editProfile(EditProfileRequest().apply { this.name = name; age = 30 })
            // A four-byte file named a.png is uploaded as the photo. Only its presence matters,
            // and photo = false skips it for the seeker-without-photos test.
            if (photo) api.uploadImage("".toRequestBody(), "0".toRequestBody(), MultipartBody.Part.createFormData("file", "a.png", ByteArray(4).toRequestBody()))
        }
    }

    /**
     * A null token is stored under BearerToken as an empty string.
     */
    private fun signIn(user: ResponseData) = prefs.run {
        saveUserData(user)
        prefsHelper.putString("BearerToken", user.token ?: "")
    }

    /** The signed-in [host]'s activity, sent as the form sends it. */
    private fun activityOf(host: ResponseData): ActivityResponseData = runBlocking {
        // Arguments are positional. Longitude -0.1 precedes latitude 51.5, which the map test
        // reads back as geo:51.5,-0.1. The ages run from 18 to 99. The chain of !! fails the test
        // at once if the answer carries no activity.
        api.createActivity(AddActivityRequest(host.userSeqID!!, "Food", "Picnic", "Bread", "Park", "1 Park Road", "-0.1", "51.5",
            "2030-01-01T10:00:00.000", "2030-01-01T12:00:00.000", "S", "Host", "M", 18, 99)).data!!.activityResponseData!!
    }

    /** The signed-in user sends interest in [activity]. */
    private fun interest(activity: ActivityResponseData) = runBlocking {
        // Only the activity and its host are named. No seeker id is set, unlike in the acceptance
        // that matchedActivity sends.
        api.matching(MatchRequest().apply { activitySeqID = activity.activitySeqId; hostUserSeqID = activity.userSeqId; statusCode = "I"; description = "Me too" })
    }

    /** Al's activity, Bea's interest in it, accepted by Al, who is then signed in; then [laterSeeker]'s interest. */
    private fun matchedActivity(laterSeeker: String? = null, seekerPhoto: Boolean = true): Pair<ActivityResponseData, ResponseData> {
        // Al must be current when activityOf runs, and Bea must be current when interest runs,
        // because each call acts as the signed-in user.
        val host = user("Al")
        val activity = activityOf(host)
        val seeker = user("Bea", seekerPhoto)
        interest(activity)
        // Al is signed in again before the acceptance, which names Bea as the seeker and sets
        // status M.
        signIn(host)
        runBlocking { api.matching(MatchRequest().apply { activitySeqID = activity.activitySeqId; seekerUserSeqID = seeker.userSeqID; statusCode = "M" }) }
        // A later seeker, when given, adds interest only after the match. Al is then signed back
        // in, so the test continues as the host while a second, unmatched seeker exists.
        laterSeeker?.let { user(it); interest(activity); signIn(host) }
        // The pair returned is the activity and Bea, the matched seeker.
        return activity to seeker
    }

    /** The activity as the stand-in now holds it, seen by the signed-in user. */
    private fun stored(id: String) = RetrofitProvider.instance.getRetrofit(app)!!.create(ActivityApi::class.java)
        .getActivity(GetActivityRequest().apply { activitySeqId = id }).execute().body()!!.data!!.activityResponseData!!

    /**
     * This is page 0 with size 10 of the signed-in user's matches. A missing list becomes an empty
     * one, so callers using single() fail unless exactly one match exists.
     */
    private fun matches(): List<MatchesResponseData> = runBlocking { api.getUserMatchingList("", 0, 10, true).data?.matchList.orEmpty() }

    /** The host's own activity screen, as Home and Explore open it. */
    private fun myDetails(activity: ActivityResponseData) =
        Robolectric.buildActivity(MyActivityDetails::class.java, Intent(app, MyActivityDetails::class.java).putExtra("activity", activity)).setup().get()

    /** The detail screen that a tap on [id]'s row of Home's list opens (request 1006), loaded. */
    private fun openFromHome(id: String): ActivityDetailActivity {
        // setup() takes Home through create, start and resume, so its fragments are being attached
        // before the search below.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The block yields null until an ExploreFragment is attached, and then yields the fragment
        // itself.
        val explore = awaitMain { home.supportFragmentManager.fragments.filterIsInstance<ExploreFragment>().firstOrNull() }
        // Home's list is reached through Explore's filterListListener. The safe cast keeps the
        // block null until that listener is a HomeFragment.
        val list = awaitMain { explore.filterListListener as HomeFragment? }
        // indexOfFirst gives -1 while the activity has not loaded yet, and takeIf turns that into
        // null, so the wait lasts until the row is there.
        val position = awaitMain { list.listAdapter.activityList.indexOfFirst { it.activitySeqId == id }.takeIf { it >= 0 } }
        val rows = list.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The list is measured and laid out by hand over a tall area. Without a layout pass,
        // findViewHolderForAdapterPosition would have no holder to return for the row.
        rows.measure(0, 0); rows.layout(0, 0, 1000, 100_000)
        rows.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // The row's click must have started the detail screen for a result. Its intent then builds
        // the screen exactly as Home sent it.
        val started = shadowOf(home).nextStartedActivityForResult
        assertEquals(1006, started.requestCode)
        val screen = Robolectric.buildActivity(ActivityDetailActivity::class.java, started.intent).setup().get()
        // The screen counts as loaded once llDetails becomes visible.
        awaitMain { screen.findViewById<View>(R.id.llDetails).takeIf { it.visibility == View.VISIBLE } }
        return screen
    }

    /**
     * Finds the first attached dialog fragment of type T, but only once its view exists, so
     * callers can look up children in it.
     */
    private inline fun <reified T : DialogFragment> FragmentActivity.dialog(): T =
        awaitMain { supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()?.takeIf { it.view != null } }

    /** Waits for a message dialog (with [text], if given) and closes it with its OK. */
    private fun closeMessage(text: String? = null) = awaitMain {
        // A showing dialog matches if its tvMessage equals text, or if it has any tvMessage when
        // text is null. The == true check means dialogs without a tvMessage never match.
        ShadowDialog.getShownDialogs().firstOrNull { d -> d.isShowing && d.findViewById<TextView>(R.id.tvMessage)?.text?.toString()?.let { text == null || it == text } == true }
    }.findViewById<View>(R.id.tvOk).performClick()

    /** The report dialog's spam reason: a host blocks the seeker, anyone else flags the activity. */
    private fun reportSpam(screen: ActivityDetailActivity) {
        // ivAction opens the report dialog. Whether spam ends in a block or a flag depends on who
        // is viewing, as the last two tests check.
        screen.click(R.id.ivAction)
        screen.reportDialog.findViewById<View>(R.id.tvSpam)!!.performClick()
    }

    /** Explore's add button: AddActivity by its intent, the form filled as a user would. */
    private fun openForm(name: String): AddActivity {
        // The intent carries no activity extra, so the form opens empty, as for a new activity.
        val form = Robolectric.buildActivity(AddActivity::class.java, Intent(RuntimeEnvironment.getApplication(), AddActivity::class.java)).setup().get()
        form.click(R.id.slCategory)
        // The block stays null until the category dialog's RecyclerView has an adapter.
        val list = awaitMain { (form.supportFragmentManager.findFragmentByTag("SelectCategoryDialog") as? SelectCategoryDialog)?.view?.findViewById<RecyclerView>(R.id.rvCategory)?.takeIf { it.adapter != null } }
        // The category list is laid out by hand so a first child exists to click.
        // aNewActivityIsCreated expects that first row to be Food.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.getChildAt(0).performClick()
        form.type(R.id.etActivityName, name)
        form.type(R.id.etDescription, "An afternoon out")
        // The location picker is started but never run. receiveResult hands back RESULT_OK with a
        // LocationData under location_extra, as the picker would.
        form.click(R.id.tvLocation)
        val place = LocationData().apply { locationName = "Park"; subLocation = "1 Park Road"; latitude = 51.5; longitude = -0.1 }
        shadowOf(form).receiveResult(shadowOf(form).nextStartedActivity, Activity.RESULT_OK, Intent().putExtra("location_extra", place))
        // The start date is day 1 and the end date day 2, in month 0 of 2030 for DatePickerDialog,
        // which counts months from 0, so both fall in January. Each click opens a date dialog
        // followed by a time dialog.
        for ((id, day) in listOf(R.id.tvStartDate to 1, R.id.tvEndDate to 2)) {
            form.click(id)
            (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2030, 0, day) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // Idling after the date's OK lets the time dialog appear before getLatestDialog
            // fetches it. The second idle lets the chosen time reach the form.
            shadowOf(Looper.getMainLooper()).idle()
            (ShadowDialog.getLatestDialog() as TimePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // These three choices give the budget, contribution and gender codes that
        // aNewActivityIsCreated checks.
        for (id in listOf(R.id.tvBudgetLow, R.id.tvIPay, R.id.tvMale)) form.click(id)
        // Age limits run from 18 to 40, and 40 comes back as ageLimitMax in the creation test.
        form.type(R.id.etAgeMin, "18")
        form.type(R.id.etAgeMax, "40")
        return form
    }

    @Test
    fun aFormWithoutItsNameIsNotSent() {
        // Only an account is made here, without the profile edits that user() adds.
        account()
        // A single space is what the form must treat as a missing name.
        val form = openForm(" ")
        form.click(R.id.btnAddActivity)
        awaitDialog(form.getString(R.string.err_activity_name))
        // Activity data in preferences staying null shows that nothing was recorded after the
        // rejected submit.
        assertEquals(null, prefs.getActivityData())
    }

    @Test
    fun aNewActivityIsCreated() {
        user("Al")
        val form = openForm("Picnic")
        form.click(R.id.btnAddActivity)
        // The success message has to be closed with its OK before the form finishes.
        closeMessage()
        // isFinishing.takeIf { it } stays null until the form is finishing.
        awaitMain { form.isFinishing.takeIf { it } }
        // The new id comes from the activity the form saved to preferences. The activity itself is
        // then fetched from the server.
        val saved = stored(prefs.getActivityData()!!.activitySeqId!!)
        // Each expected value traces back to openForm: Food from the first category row, Park from
        // the picked place, and 18 and 40 from the age fields.
        assertEquals(listOf("Food", "Picnic", "Park", "S", "Host", "M", 18, 40),
            listOf(saved.categoryName, saved.activityName, saved.locationName, saved.budgetCode, saved.contributionCode, saved.genderInterest, saved.ageLimitMin, saved.ageLimitMax))
        // Only the dates are checked, because the time pickers are confirmed at whatever time they
        // open with.
        assertTrue(saved.startDateTime!!.startsWith("2030-01-01") && saved.endDateTime!!.startsWith("2030-01-02"))
    }

    @Test
    fun theHostEditsTheActivity() {
        val activity = activityOf(user("Al"))
        val details = myDetails(activity)
        // ivEdit starts AddActivity for a result. Building the form from that same intent makes it
        // open prefilled with this activity.
        details.click(R.id.ivEdit)
        val started = shadowOf(details).nextStartedActivityForResult
        val form = Robolectric.buildActivity(AddActivity::class.java, started.intent).setup().get()
        // Idling lets the prefilled values land before the name is replaced.
        shadowOf(Looper.getMainLooper()).idle()
        form.type(R.id.etActivityName, "Picnic by the lake")
        form.click(R.id.btnAddActivity)
        awaitMain { form.isFinishing.takeIf { it } }
        // The form's result code is delivered to the details screen by hand with receiveResult,
        // which makes the screen show the new name.
        shadowOf(details).receiveResult(started.intent, shadowOf(form).resultCode, null)
        assertEquals("Picnic by the lake", details.findViewById<TextView>(R.id.tvActivityName).text.toString())
        // Contribution and gender are unchanged, so the edit kept the fields it did not touch.
        assertEquals(listOf("Picnic by the lake", "Host", "M"), stored(activity.activitySeqId!!).run { listOf(activityName, contributionCode, genderInterest) })
    }

    @Test
    fun theHostCancelsTheActivityAndTheMatchedSeekerIsTold() {
        val (activity, seeker) = matchedActivity()
        // single() requires that the host has exactly one match.
        val match = matches().single()
        // The app's own XMPP connection is opened here, as Home would open it.
        runBlocking { GlobalContext.get().get<XmppManager>().connectXmpp() }
        // This is a synchronized list because Smack calls the listener on its own threads while
        // the test reads the list on the main thread.
        val told = Collections.synchronizedList(ArrayList<String>())
        // A separate Smack connection plays the seeker's phone. It uses plain TCP to the local
        // server with security disabled and domain localhost.
        val seekersApp = XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder().setXmppDomain("localhost")
            .setHost("127.0.0.1").setSecurityMode(ConnectionConfiguration.SecurityMode.disabled).build())
        seekersApp.connect().login(seeker.userGUID, seeker.passwordGUID)
        // The seeker joins the match's room on the conference service with the match's room
        // password. Every message body seen there is added to told.
        MultiUserChatManager.getInstanceFor(seekersApp).getMultiUserChat(JidCreate.entityBareFrom("${match.ejabberdRoomId}@conference.localhost")).run {
            addMessageListener { message -> message.body?.let(told::add) }
            join(Resourcepart.from(seeker.userGUID), match.ejabberdRoomPassword)
        }
        val details = myDetails(activity)
        details.click(R.id.ivCancelActivity)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvCancelActivity).performClick()
        awaitMain { details.isFinishing.takeIf { it } }
        // C is the status the cancel must leave on the server.
        assertEquals("C", stored(activity.activitySeqId!!).statusCode)
        // The cancel also clears the activity held in preferences.
        assertEquals(null, prefs.getActivityData())
        // Exactly one message reaches the room, and it is the app's host-cancel notice text.
        assertEquals(listOf(app.getString(R.string.notify_message_to_seeker_host_cancel_activity)), awaitMain { told.takeIf { it.isNotEmpty() } }.toList())
        // Both XMPP connections are closed here rather than in tearDown.
        seekersApp.disconnect()
        GlobalContext.get().get<XmppManager>().connection?.disconnect()
    }

    @Test
    fun theHostCompletesTheMatchedActivity() {
        // Cid's later interest leaves two seekers. The wait below checks that the screen still
        // names Bea, the matched one.
        val (activity, _) = matchedActivity(laterSeeker = "Cid")
        val details = myDetails(activity)
        awaitMain { details.findViewById<TextView>(R.id.tvSeekerName).text.toString().takeIf { it == "Bea" } }
        details.click(R.id.btnComplete)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitMain { details.isFinishing.takeIf { it } }
        // E is the status the completion must leave.
        assertEquals("E", stored(activity.activitySeqId!!).statusCode)
    }

    /** The host's screen shows the matched seeker's first photo, and a seeker may have none. */
    @Test
    fun theHostSeesAMatchedSeekerWithoutPhotos() {
        // With seekerPhoto = false, Bea has no photo. The test passes if the screen still fills in
        // her name.
        val details = myDetails(matchedActivity(seekerPhoto = false).first)
        awaitMain { details.findViewById<TextView>(R.id.tvSeekerName).text.toString().takeIf { it == "Bea" } }
    }

    @Test
    fun theHostOpensTheMatchsChat() {
        val (activity, _) = matchedActivity()
        val details = myDetails(activity)
        awaitMain { details.findViewById<TextView>(R.id.tvSeekerName).text.toString().takeIf { it == "Bea" } }
        // ivChat must start ChatActivity with a match_data extra holding this match's room id.
        details.click(R.id.ivChat)
        val chat = shadowOf(details).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, chat.component!!.className)
        assertEquals(matches().single().ejabberdRoomId, (chat.getSerializableExtra("match_data") as MatchesResponseData).ejabberdRoomId)
    }

    @Test
    fun theHostSeesThePlaceOnTheMap() {
        val details = myDetails(activityOf(user("Al")))
        // A fake activity is registered that accepts ACTION_VIEW intents with the geo scheme, so
        // the map intent can resolve to something.
        val maps = ComponentName("maps.app", "Maps")
        shadowOf(app.packageManager).apply {
            addActivityIfNotPresent(maps)
            addIntentFilterForActivity(maps, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("geo") })
        }
        details.click(R.id.tvViewMap)
        // Latitude 51.5 and longitude -0.1 from activityOf appear both as the location and as the
        // query.
        assertEquals("geo:51.5,-0.1?q=51.5,-0.1", shadowOf(details).nextStartedActivity.dataString)
    }

    @Test
    fun aSeekerSendsInterestFromHome() {
        val activity = activityOf(user("Al"))
        // Bea, created last, is the user who opens Home and taps the row.
        user("Bea")
        val screen = openFromHome(activity.activitySeqId!!)
        // ivHeart opens SendRequestDialogFragment, where the text is typed and tvSend sends it.
        screen.click(R.id.ivHeart)
        val request = screen.dialog<SendRequestDialogFragment>().requireView()
        request.findViewById<TextView>(R.id.etDesc).text = "Me too"
        request.findViewById<View>(R.id.tvSend).performClick()
        // Only the dialog carrying the send-success text is closed.
        closeMessage(screen.getString(R.string.message_send_successfully))
        // Bea's match list then holds just this activity, with status I.
        assertEquals(listOf(activity.activitySeqId to "I"), matches().map { it.activity?.activitySeqId to it.statusCode })
    }

    @Test
    fun aSeekerUnlikesTheActivity() {
        val activity = activityOf(user("Al"))
        user("Bea")
        interest(activity)
        val screen = openFromHome(activity.activitySeqId!!)
        // ivClose opens DislikeDialogFragment, and its tvUnlike confirms.
        screen.click(R.id.ivClose)
        screen.dialog<DislikeDialogFragment>().requireView().findViewById<View>(R.id.tvUnlike).performClick()
        // An interest already hides llBottom, so the wait is on the match the unlike cancels.
        awaitMain { matches().map { it.statusCode }.takeIf { it == listOf("C") } }
    }

    @Test
    fun aSeekerReportsTheActivity() {
        val activity = activityOf(user("Al"))
        val seeker = user("Bea")
        val screen = openFromHome(activity.activitySeqId!!)
        // Bea does not host this activity, so her spam report must become a flag on it.
        reportSpam(screen)
        closeMessage(screen.getString(R.string.activity_reported_successfully))
        // The flags are filtered to this activity. Exactly one must remain, naming Bea and the
        // reason Spam.
        assertEquals(listOf(listOf(seeker.userSeqID, "Spam")),
            server.flags().filter { it["activity"].asString == activity.activitySeqId }.map { listOf(it["user"].asString, it["reason"].asString) })
    }

    @Test
    fun theHostBlocksTheSeekerFromTheirMatch() {
        val host = user("Al")
        val activity = activityOf(host)
        val seeker = user("Bea")
        interest(activity)
        // Al is signed in, but the interest is never accepted. The screen is opened as the chat
        // opens it, with activity_id, the match and fromStartChat.
        signIn(host)
        val intent = Intent(app, ActivityDetailActivity::class.java).putExtra("activity_id", activity.activitySeqId)
            .putExtra("match_data", matches().single()).putExtra("fromStartChat", true)
        val screen = Robolectric.buildActivity(ActivityDetailActivity::class.java, intent).setup().get()
        awaitMain { screen.findViewById<View>(R.id.llDetails).takeIf { it.visibility == View.VISIBLE } }
        // The viewer now hosts the activity, so spam must block the seeker.
        reportSpam(screen)
        closeMessage(screen.getString(R.string.user_block_successfully))
        // The blocked list must hold exactly Bea's userSeqID.
        assertEquals(listOf(seeker.userSeqID), runBlocking { api.getBlockedUsers(GetBlockedUsersRequest("")) }.data!!.users.map { it.userSeqGUID })
    }
}
