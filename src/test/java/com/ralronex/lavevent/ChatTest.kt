/*
 * Tests chat between two users over a local ejabberd. User A runs the real ChatActivity and
 * XmppManager, while B is a bare Smack connection playing B's phone. match builds the match
 * through the API, and open starts A's chat screen and waits until ejabberdctl lists A among the
 * room's subscribers. join then brings B into the same room. Messages are compared in three
 * places: what B's listener receives, what A's list shows, and what remains pending in the local
 * chat store. tearDown closes both connections before stopApp.
 */
package com.ralronex.lavevent

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.frendee.lavevent.R
import com.google.firebase.messaging.RemoteMessage
import com.obsatro.online.sdk.common.internal.ApiService2
import com.obsatro.online.sdk.common.internal.ChatRepository
import com.obsatro.online.sdk.common.internal.DialogAcceptRequest
import com.obsatro.online.sdk.common.internal.MatchesDialog
import com.obsatro.online.sdk.common.internal.XmppManager
import com.obsatro.online.sdk.common.internal.connectXmpp
import com.ralronex.lavevent.data.local.PreferenceDataHelper
import com.ralronex.lavevent.data.models.activity.AddActivityRequest
import com.ralronex.lavevent.data.models.activity.MatchRequest
import com.ralronex.lavevent.data.models.matches.MatchesResponseData
import com.ralronex.lavevent.data.models.user.ResponseData
import com.ralronex.lavevent.service.MyFirebaseService
import com.ralronex.lavevent.ui.chat.ChatActivity
import com.ralronex.lavevent.ui.home.HomeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.jivesoftware.smack.ConnectionConfiguration
import org.jivesoftware.smack.SmackException
import org.jivesoftware.smack.tcp.XMPPTCPConnection
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration
import org.jivesoftware.smackx.muc.MultiUserChat
import org.jivesoftware.smackx.muc.MultiUserChatManager
import org.jxmpp.jid.impl.JidCreate
import org.jxmpp.jid.parts.Resourcepart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.util.Collections
import kotlin.concurrent.thread

/** Chat through the running ejabberd: host A in the app, seeker B as B's app would be, over Smack. */
@RunWith(RobolectricTestRunner::class)
class ChatTest {

    /**
     * This is looked up on each use, so it always comes from the current Koin context.
     */
    private val api get() = GlobalContext.get().get<ApiService2>()
    /**
     * B's connection is created with each test instance but only connected in join, using
     * plaintext TCP to localhost.
     */
    private val partner = XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder().setXmppDomain("localhost")
        .setHost("127.0.0.1").setSecurityMode(ConnectionConfiguration.SecurityMode.disabled).build())

    @After
    fun tearDown() {
        // partner is connected only in tests that called join.
        if (partner.isConnected) partner.disconnect()
        GlobalContext.get().get<XmppManager>().connection?.disconnect()
        stopApp()
    }

    private fun signIn(user: ResponseData) {
        GlobalContext.get().get<PreferenceDataHelper>().saveUserData(user)
        // Unlike the activity tests' signIn, the token is stored as it is, with no fallback for
        // null.
        GlobalContext.get().get<PreferenceDataHelper>().prefsHelper.putString("BearerToken", user.token)
    }

    /** B sends interest in A's new activity and A accepts (or, not [accepted], only starts the chat); A, signed in and connected as Home connects, gets the match. */
    private fun match(a: ResponseData, b: ResponseData, accepted: Boolean = true): MatchesResponseData = runBlocking {
        // The codes and dates only need to give the server a valid activity.
        val activity = api.createActivity(AddActivityRequest(a.userSeqID!!, "Coffee", "Coffee at noon", "A cup", "Cafe",
            "Main St", "0", "0", "2030-01-01 12:00", "2030-01-01 13:00", "B1", "C1", "A", 18, 99)).data!!.activityResponseData!!
        // One request object is reused, and statusCode is changed on it before each call.
        val request = MatchRequest().apply { activitySeqID = activity.activitySeqId; hostUserSeqID = a.userSeqID; seekerUserSeqID = b.userSeqID }
        // B must be signed in when sending interest, and A when answering it, because each call
        // acts as the signed-in user.
        signIn(b)
        api.matching(request.apply { statusCode = "I" })
        signIn(a)
        // When accepted is false, startChat is called instead of a match, which leaves the accept
        // controls for the chat tests.
        if (accepted) api.matching(request.apply { statusCode = "M" }) else api.startChat(request)
        // A's XMPP connection is opened here, as Home would open it.
        GlobalContext.get().get<XmppManager>().connectXmpp()
        // single() fails unless A has exactly one match, which holds for a fresh pair of accounts.
        api.getUserMatchingList(a.userSeqID!!, 0, 10, true).data!!.matchList!!.single()
    }

    /** A's chat screen from the intent that the matches tab gives, once ejabberd holds A's subscription to the room. */
    private fun open(a: ResponseData, match: MatchesResponseData): ActivityController<ChatActivity> {
        // match_data carries the match, as the matches tab would pass it.
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatActivity::class.java).putExtra("match_data", match)
        val chat = Robolectric.buildActivity(ChatActivity::class.java, intent).setup()
        // ejabberdctl get_subscribers is run for the room until its output contains A's userGUID,
        // compared ignoring case.
        awaitMain(20_000) {
            ProcessBuilder("ejabberdctl", "get_subscribers", match.ejabberdRoomId, "conference.localhost").start()
                .inputStream.reader().readText().takeIf { it.contains(a.userGUID!!, ignoreCase = true) }
        }
        // The controller is returned rather than the activity, so callers can pause, destroy or
        // recreate the screen.
        return chat
    }

    /** B in the room, as B's app would be: its texts received go to [received]. */
    private fun join(b: ResponseData, match: MatchesResponseData, received: MutableList<String>): MultiUserChat {
        // B logs in with its userGUID and passwordGUID as XMPP credentials.
        partner.connect().login(b.userGUID, b.passwordGUID)
        val room = MultiUserChatManager.getInstanceFor(partner).getMultiUserChat(JidCreate.entityBareFrom("${match.ejabberdRoomId}@conference.localhost"))
        room.addMessageListener { message -> message.body?.let(received::add) }
        // B's nickname in the room is its userGUID, and the password comes from the match.
        room.join(Resourcepart.from(b.userGUID), match.ejabberdRoomPassword)
        return room
    }

    private fun ChatActivity.shown(): List<String> {
        val list = findViewById<RecyclerView>(R.id.rvChat)
        // The list is laid out by hand over a tall area, so every row gets a child view to read.
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        // Rows of view type 1 are skipped. Every other row gives its tvMessage text, in child
        // order.
        return (0 until list.childCount).map { list.getChildAt(it) }.filter { list.getChildViewHolder(it).itemViewType != 1 }
            .map { it.findViewById<TextView>(R.id.tvMessage).text.toString() }
    }

    private fun ChatActivity.send(text: String) {
        type(R.id.etMessage, text)
        click(R.id.ivSend)
    }

    @Test
    fun matchedUsersExchangeMessagesInOrder() {
        val b = account(); val a = account()
        val match = match(a, b)
        val chat = open(a, match).get()
        val received = Collections.synchronizedList(ArrayList<String>())
        val room = join(b, match, received)
        // Each message is awaited before the next is sent, so the order checked at the end is the
        // order of sending.
        chat.send("Hi B")
        awaitMain(30_000) { received.takeIf { it.size == 1 } }
        room.sendMessage("Hi A")
        // A's list reaches two rows once B's reply has arrived.
        awaitMain(30_000) { chat.shown().takeIf { it.size == 2 } }
        chat.send("See you at noon")
        val all = listOf("Hi B", "Hi A", "See you at noon")
        awaitMain(30_000) { received.takeIf { it.size == 3 } }
        // Both sides must hold the same three texts in the same order.
        assertEquals(all, received.toList())
        assertEquals(all, awaitMain(30_000) { chat.shown().takeIf { it.size == 3 } })
    }

    /** A writes, B replies while A's chat is closed, Home starts again (it resends what is pending), A reopens the chat. */
    @Test
    fun reopenedChatShowsTheHistoryInOrderAndSendsNothingTwice() {
        val b = account(); val a = account()
        val match = match(a, b)
        val first = open(a, match)
        val received = Collections.synchronizedList(ArrayList<String>())
        val room = join(b, match, received)
        // Each one is sent once it came back from the room to A's app, so it is no longer pending.
        val pending = { runBlocking(Dispatchers.IO) { GlobalContext.get().get<ChatRepository>().chatDao.getMessages() } }
        first.get().send("Are you there?")
        // The wait lasts until B has the message and nothing is pending, so a later resend would
        // show up as a duplicate.
        awaitMain(30_000) { received.takeIf { it.size == 1 && pending().isEmpty() } }
        first.get().send("I am at the cafe")
        awaitMain(30_000) { received.takeIf { it.size == 2 && pending().isEmpty() } }
        // The first chat screen is torn down before B replies, so both replies arrive while A's
        // chat is closed.
        first.pause().stop().destroy()
        room.sendMessage("On my way")
        room.sendMessage("Five minutes")
        // Starting Home gives any pending message its chance to go out again. The final check that
        // B got each text once shows nothing was sent twice.
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        val chat = open(a, match).get()
        val all = listOf("Are you there?", "I am at the cafe", "On my way", "Five minutes")
        // The history must show A's two texts followed by B's two replies.
        assertEquals(all, awaitMain { chat.shown().takeIf { it.size == 4 } })
        chat.send("See you")
        awaitMain { received.takeIf { "See you" in it } }
        // B's list holds each text exactly once, ending with See you.
        assertEquals(all + "See you", received.toList())
    }

    /** A connection timeout loads the room's history again (CallbackDispatcher2 kind 9). */
    @Test
    fun timeoutReloadsTheHistory() {
        val b = account(); val a = account()
        val match = match(a, b)
        val chat = open(a, match).get()
        // B's message reaches the room and becomes the only row in A's list.
        join(b, match, ArrayList()).sendMessage("Are you there?")
        awaitMain { chat.shown().takeIf { it.size == 1 } }
        val xmpp = GlobalContext.get().get<XmppManager>()
        // Emptying the local store clears A's list, so the row can only come back through a
        // reload.
        runBlocking(Dispatchers.IO) { GlobalContext.get().get<ChatRepository>().chatDao.deleteAll() }
        awaitMain { chat.shown().takeIf { it.isEmpty() } }
        // A no-response error on A's connection is passed straight to handleError.
        xmpp.handleError(SmackException.NoResponseException.newWith(xmpp.connection!!, "history"))
        // The row must come back from the room's history.
        assertEquals(listOf("Are you there?"), awaitMain(20_000) { chat.shown().takeIf { it.size == 1 } })
    }

    @Test
    fun pushForAnotherRoomMarksItUnread() {
        val b = account(); val a = account()
        val match = match(a, b)
        open(a, match)
        // The push service is created directly, and pushes are delivered by calling
        // onMessageReceived.
        val service = Robolectric.buildService(MyFirebaseService::class.java).create().get()
        // Each push runs on a new thread and is joined, so it stays off the main thread yet
        // finishes before the checks.
        fun push(room: String) = thread {
            service.onMessageReceived(RemoteMessage(Bundle().apply { putString("room_guid", room); putString("body", "New message"); putString("user_seq_id", b.userSeqID) }))
        }.join()
        // A push for the room whose chat is open must not be marked unread.
        push(match.ejabberdRoomId!!)
        push("other-room")
        val unread = runBlocking(Dispatchers.IO) { GlobalContext.get().get<ChatRepository>().chatUnreadDao.getUnreadRooms() }
        // Only other-room may be listed as unread.
        assertEquals(listOf("other-room"), unread)
        val notifications = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The two pushes together must raise exactly one notification.
        assertEquals(1, shadowOf(notifications).allNotifications.size)
    }

    /** The host accepts B's interest from the chat's header and starts the chat: the header is the matched one. */
    @Test
    fun hostAcceptingInTheChatGetsTheMatchedHeader() {
        val b = account(); val a = account()
        // accepted = false leaves the match unaccepted, so the header still offers
        // ivAcceptPartner.
        val chat = open(a, match(a, b, accepted = false)).get()
        chat.click(R.id.ivAcceptPartner)
        // Accepting in DialogAcceptRequest brings up MatchesDialog, whose tvStartChat finishes the
        // step.
        chat.dialog<DialogAcceptRequest>().findViewById<View>(R.id.tvAcceptPartner).performClick()
        chat.dialog<MatchesDialog>().findViewById<View>(R.id.tvStartChat).performClick()
        // The header counts as the matched one once toolbar2 is gone and ivLike is visible.
        awaitMain { chat.findViewById<View>(R.id.toolbar2).takeIf { it.visibility == View.GONE } }
        assertEquals(View.VISIBLE, chat.findViewById<View>(R.id.ivLike).visibility)
    }

    /** The accept and match dialogs, re-created by a rotation without the chat's answers to their buttons, close. */
    @Test
    fun theDialogsCloseOnRotation() {
        val b = account(); val a = account()
        val controller = open(a, match(a, b, accepted = false))
        controller.get().click(R.id.ivAcceptPartner)
        controller.get().dialog<DialogAcceptRequest>().findViewById<View>(R.id.tvAcceptPartner).performClick()
        // This waits until MatchesDialog has a view, so both dialogs have been shown before
        // recreate() rotates the screen.
        controller.get().dialog<MatchesDialog>()
        controller.recreate()
        // Idling lets the re-created dialogs close before the check.
        shadowOf(Looper.getMainLooper()).idle()
        // No dialog fragment of any kind may remain after the rotation.
        assertEquals(listOf<DialogFragment>(), controller.get().supportFragmentManager.fragments.filterIsInstance<DialogFragment>())
    }

    /**
     * Returns the view of the first attached dialog fragment of type T, waiting until that view
     * exists.
     */
    private inline fun <reified T : DialogFragment> ChatActivity.dialog(): View =
        awaitMain { supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()?.view }

    @Test
    fun blankMessageCannotBeSent() {
        val b = account(); val a = account()
        val chat = open(a, match(a, b)).get()
        chat.type(R.id.etMessage, "Hi")
        // ivSend must be enabled for Hi and disabled for a text of spaces only.
        assertTrue(chat.findViewById<View>(R.id.ivSend).isEnabled)
        chat.type(R.id.etMessage, "   ")
        assertFalse(chat.findViewById<View>(R.id.ivSend).isEnabled)
    }
}
