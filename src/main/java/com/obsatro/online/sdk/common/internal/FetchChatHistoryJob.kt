/*
 * Runs one history load for the current match's chat. It polls until the XMPP connection is both
 * connected and authenticated, relaunching a connect attempt between fixed waits. Then it joins
 * the match's room and queries the server archive from the time of the last locally confirmed
 * message. Archived messages become ChatMessage objects that are handed to
 * ChatMessageSyncCoroutine. StatusViewModel holds all the shared state: the loading and messages
 * LiveData, the XMPP holder, the preferences, and the selected user and match.
 */
package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.app.MyApplication
import com.ralronex.lavevent.data.models.chat.ChatMessage
import com.frendee.lavevent.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.jivesoftware.smackx.mam.MamManager
import timber.log.Timber

/**
 * Waits, with a limited number of retries, until the XMPP connection is authenticated and then
 * loads the archived messages of the current match's chat room.
 */
internal class FetchChatHistoryJob(private val owner2: StatusViewModel) {

    /**
     * This count is not reset here, so a second run on the same instance starts from the earlier
     * count and gives up sooner.
     */
    private var retryCount = 0

    suspend fun run() {
        owner2.removeExpiredChat(false)
        // Mark that loading has started.
        owner2.loading.postValue(true)

        // Trace: the counts 0, 1 and 2 each lead to a 5-second wait. On the fourth pass the count
        // equals 3 and the loop gives up, so it waits about 15 seconds at most.
        while (owner2.xmppLive.connection?.isConnected != true || owner2.xmppLive.connection?.isAuthenticated != true) {
            Timber.d("Waiting connection")
            val selectedUser = owner2.selectedUserLive.value
            // If the user switched to a room other than the stored active room, the wait stops
            // silently and loading is cleared.
            if (selectedUser?.roomId != owner2.prefs.prefsHelper.getString("roomActive", "")) {
                owner2.loading.postValue(false)
                return
            }
            if (retryCount==3){
                // The activity_deleted_message string is posted to messages when the connection
                // never comes up.
                owner2.messages.postValue(MyApplication.instance.getString(R.string.activity_deleted_message))
                owner2.loading.postValue(false)
                return
            }
            retryCount+=1
            delay(5000)

            // The check is repeated after the delay so that a connect is launched only if the link
            // is still down. The connect is not awaited; the next loop pass checks again.
            if (owner2.xmppLive.connection?.isConnected != true || owner2.xmppLive.connection?.isAuthenticated != true)
                owner2.xmppLive.launch { XmppConnectCoroutine(owner2.xmppLive).run() }

        }
        owner2.loading.postValue(false)
        val maximumBound: Date?
        val chatMessages: List<ChatMessage>
        // Without match data, the job ends after loading is cleared, and nothing is queried.
        val matchesResponseData = owner2.matchesLive.value ?: return

        owner2.blockUser()
        val messageList = owner2.fetchChats()
        val roomId = matchesResponseData.ejabberdRoomId ?: ""
        Timber.d("XMPP IS CONNECTED = " + (owner2.xmppLive.connection?.isConnected == true) + " && AUTHENTICATED = " + (owner2.xmppLive.connection?.isAuthenticated == true))
        // Example: local times 10:00 sent, 10:05 sent and 10:06 pending give 10:05 as the
        // since-bound. An empty list, or one where every message is pending, gives null, and then
        // the whole archive is queried.
        maximumBound = messageList.findLast { it.status != "pending" }?.time
        val roomPassword = matchesResponseData.ejabberdRoomPassword ?: ""
        val findRoom = owner2.xmppLive.joinRoom(roomId, roomPassword)
        val connection = owner2.xmppLive.connection
        // If the room cannot be joined or there is no connection, the result is an empty history.
        chatMessages = if (findRoom != null && connection != null) {
            val mamManager = MamManager.getInstanceFor(connection, findRoom)
            try {
                // A server without archive support yields no history instead of failing.
                if (!mamManager.isSupported) {
                    emptyList()
                } else {
                    mamManager.enableMamForAllMessages()

                    val mamQueryResult = if (maximumBound == null) {
                        mamManager.queryArchive(MamManager.MamQueryArgs.builder().build())
                    } else {
                        mamManager.queryArchive(MamManager.MamQueryArgs.builder().limitResultsSince(maximumBound).build())
                    }
                    if (mamQueryResult.messageCount == 0) {
                        Timber.d("Empty messages")
                        emptyList()
                    } else {
                        Timber.d("Messages of history:%s", mamQueryResult.messageCount)
                        val history = ArrayList<ChatMessage>()
                        // Each index i reads both messages and page.forwarded, so the two lists
                        // are treated as paired by position.
                        for (i in 0 until mamQueryResult.messageCount) {
                            history.add(ChatMessage().apply {
                                id = mamQueryResult.messages[i].stanzaId
                                // The sender is the resource part of the JID, or empty if it has
                                // none.
                                from = mamQueryResult.messages[i].from.resourceOrEmpty.toString()
                                // The room is the sender's localpart, interned.
                                room = mamQueryResult.messages[i].from.localpartOrNull?.intern()
                                message = mamQueryResult.messages[i].body
                                // Every archived message is marked as sent, unlike the pending
                                // entries that the since-bound skips.
                                status = "sent"
                                val delayInformation = mamQueryResult.page.forwarded[i].delayInformation
                                // If a message has no delay stamp, the current time is used
                                // instead.
                                time = if (delayInformation != null) {
                                    delayInformation.stamp
                                } else {
                                    Calendar.getInstance().time
                                }
                            })
                        }
                        history
                    }
                }
            } catch (e: Exception) {
                // Any failure is printed, passed to the XMPP holder and recorded in Crashlytics,
                // and then treated as an empty history, so the job still completes normally.
                e.printStackTrace()
                owner2.xmppLive.handleError(e)
                FirebaseCrashlytics.getInstance().recordException(e)
                emptyList()
            }
        } else {
            emptyList()
        }
        // The emptyList results are not ArrayLists, so they fall back to a new empty list; only a
        // built history passes through.
        val newMessages = chatMessages as? ArrayList<ChatMessage> ?: ArrayList()
        if (newMessages.isNotEmpty()) {
            // The sync runs on the view model's scope without being awaited, so this job can
            // return before the messages are stored.
            owner2.scope.launch {
                ChatMessageSyncCoroutine(owner2, newMessages).run()
            }
        }
        Timber.d("GET HISTORY ${chatMessages.size}")
    }

}
