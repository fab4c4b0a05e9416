/*
 * Backs a chat screen for one selected match. It turns the repository's cached messages into a
 * list of date headers and sender or receiver rows, and it takes in live messages through a
 * broadcast receiver. It also sends messages and notifications, blocks the partner and loads
 * history. selectedUserLive is the state that all of these share: it decides which room is
 * filtered, matched, sent to or blocked. The receiver is registered in init and must be
 * unregistered in onCleared.
 */
package com.obsatro.online.sdk.common.internal

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.ralronex.lavevent.data.local.PreferenceDataHelper
import com.ralronex.lavevent.data.models.chat.ChatMessage
import com.ralronex.lavevent.data.models.block.BlockStatusResponse
import com.ralronex.lavevent.data.models.block.BlockUserRequest
import com.ralronex.lavevent.data.models.chat.SendNotificationRequest
import com.ralronex.lavevent.data.models.chat.ChatItem
import com.ralronex.lavevent.data.models.chat.HeaderItem
import com.ralronex.lavevent.data.models.chat.ReceiverItem
import com.ralronex.lavevent.data.models.chat.SenderItem
import com.ralronex.lavevent.data.models.matches.MatchesResponseData
import java.util.Date
import kotlin.comparisons.compareValues
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.Pair
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

class ChatListViewModel(
    val prefs: PreferenceDataHelper,
    val mapper: MatchCardMapper,
    val chatRepository: ChatRepository,
    val xmppLive: XmppManager
) : ScopedViewModel() {

    companion object {
        /**
         * Passed to InputStateConsumer as the flags for the filter source.
         */
        internal const val NO_FLAGS = 0
    }

    val matchesLive = MutableLiveData<MatchesResponseData>()
    val searchQueryLive = MutableLiveData<String>()
    val selectedUserLive = MutableLiveData<MatchEntity>()
    /**
     * Each time the repository's chat flow emits, ChatItemFlow filters the list to the selected
     * room and turns it into display items.
     */
    val chatItems = EmptyIteratorHolder.fromFlow(
        ChatItemFlow(chatRepository.chatsFlow, this)
    )
    val blockErrorEvent = MutableLiveEvent<Void?>()
    val blockStatusLive = MutableLiveEvent<Boolean>()
    val matchesWithDate = MutableLiveEvent<Pair<MatchesResponseData, Date>>()
    val filterEnabled = MediatorLiveData<Boolean>()
    val xmppEvent = MutableLiveEvent<Void?>()

    /** One job for the screen, so its retry count spans every history request. */
    private val historyJob = FetchChatHistoryJob(this)

    init {
        filterEnabled.addSource(
            searchQueryLive, InputStateConsumer(filterEnabled, NO_FLAGS)
        )
        val xmppSource = MediatorLiveData<Any?>()
        // Without an observer a MediatorLiveData does not watch its sources, which is why
        // observeForever follows.
        xmppSource.addSource(xmppLive, CallbackDispatcher2(this, 9))
        // Observed while the view model lives, so that its source runs: a timeout retries the history.
        xmppSource.observeForever {}
        // Runs when the view model is cleared, so xmppLive no longer feeds the mediator.
        addCloseable { xmppSource.removeSource(xmppLive) }
    }

    /**
     * Takes the messages that XmppStanzaListener hands on: one for the open room goes into the
     * cache, which the list shows.
     */
    private val messageReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Broadcasts without a ChatMessage extra are ignored.
            val message = intent.getSerializableExtra("message") as? ChatMessage ?: return
            // Rooms are compared in upper case, the same form that fetchChats and the list filter
            // use.
            if (message.room == selectedUserLive.value?.roomId?.uppercase()) {
                scope.launch { syncChatMessages(arrayListOf(message)) }
            }
        }
    }

    /**
     * This must come after messageReceiver, because Kotlin runs property initializers and init
     * blocks in the order they are declared.
     */
    init {
        val filter = IntentFilter("com.ralronex.newmessage")
        if (Build.VERSION.SDK_INT >= 33) {
            xmppLive.application.registerReceiver(messageReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            // Below 33 there is no such flag: a signature permission keeps other apps' broadcasts out.
            xmppLive.application.registerReceiver(messageReceiver, filter,
                xmppLive.application.packageName + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null)
        }
    }

    override fun onCleared() {
        // Pairs with the registration in init; without it the application context keeps the
        // receiver and this view model.
        xmppLive.application.unregisterReceiver(messageReceiver)
        job.cancel()
    }

    /** Loads the room's history from the server's archive into the cache. */
    suspend fun initCall() {
        historyJob.run()
    }

    /** Drops the unread mark of the open room: its messages are being read. */
    fun removeExpiredChat(all: Boolean) {
        // When no user is selected nothing is deleted, even with all set to true.
        selectedUserLive.value?.let { user ->
            if (all) chatRepository.chatUnreadDao.getUnreadRooms().forEach { chatRepository.chatUnreadDao.delete(it) }
            else chatRepository.chatUnreadDao.delete(user.roomId)
        }
    }

    /**
     * Stores and sends one message to the open room, then has the back end notify the partner.
     */
    suspend fun sendMessage(message: String) {
        // The message is stored and sent first. The notification goes out only after that returns,
        // and only if a user is still selected. A missing userSeqID is sent as an empty string.
        SendChatMessageLambda(this, message)(scope)
        val user = selectedUserLive.value ?: return
        chatRepository.execute(SendNotificationSuspendLambda(chatRepository,
            SendNotificationRequest(user.activityId, user.receiverId, prefs.getUserData()?.userSeqID ?: "")))
    }

    internal suspend fun blockUser() {
        val req = BlockUserRequest().apply {
            userSeqID = prefs.getUserData()!!.userSeqID
            blockUserID = selectedUserLive.value?.receiverId
        }
        // postValue lets this run off the main thread.
        loading.postValue(true)
        // A success with status 200 updates blockStatusLive, and 451 fires blockErrorEvent. Any
        // other code or result changes nothing except clearing loading.
        when (val r = chatRepository.execute { chatRepository.dependencies.api.getBlockedStatus(req) } as ApiResult<*>) {
            is ApiResult.Success<*> -> when ((r.response as BlockStatusResponse).statusCode) {
                200 -> blockStatusLive.postValue((r.response as BlockStatusResponse).data.responseData.isBlocked)
                451 -> blockErrorEvent.postValue(null)
            }
            else -> {}
        }
        loading.postValue(false)
    }

    suspend fun fetchChats(): List<MessageEntity> {
        // With no user selected, the lookup uses an empty room key.
        return chatRepository.getSortedChats((this.selectedUserLive.value?.roomId ?: "").uppercase())
    }

    suspend fun refreshChats(sendPending: Boolean) {
        // If sendPending is false the chats are fetched but nothing more happens. Otherwise
        // PendingMessageSender runs in a new coroutine, so this returns without waiting for it.
        fetchChats()?.takeIf { sendPending }?.let { list ->
            scope.launch {
                PendingMessageSender(list, this@ChatListViewModel).run()
            }
        }
    }

    class ChatDateComparator : Comparator<MessageEntity> {
        override fun compare(a: MessageEntity, b: MessageEntity): Int {
            // Orders by epoch milliseconds, and compareValues places messages with a null time
            // first.
            return compareValues(a.time?.time, b.time?.time)
        }
    }

    class ChatItemFlow(
        private val source: Flow<List<MessageEntity>>,
        private val owner: ChatListViewModel
    ) : Flow<ArrayList<ChatItem>> {

        /**
         * Each collect wraps its own collector and collects the source again, so every downstream
         * collector gets its own upstream collection.
         */
        override suspend fun collect(collector: FlowCollector<ArrayList<ChatItem>>) {
            val chatCollector = ChatItemFlow.ChatItemCollector(collector, owner)
            source.collect(chatCollector)
        }

        class ChatItemCollector(
            private val downstream: FlowCollector<ArrayList<ChatItem>>,
            private val owner: ChatListViewModel
        ) : FlowCollector<List<MessageEntity>> {

            override suspend fun emit(value: List<MessageEntity>) {
                val roomMessages = ArrayList<MessageEntity>()

                for (entity in value) {
                    // The selected room is read at emission time, so a change of user shows only
                    // when the source emits next.
                    if (entity.room == owner.selectedUserLive.value?.roomId?.uppercase()) {
                        roomMessages.add(entity)
                    }
                }

                // sortedWith is stable, so messages with equal times keep the repository's order.
                val list = roomMessages.sortedWith(ChatDateComparator())
                val items = ArrayList<ChatItem>()
                val userPrefs = owner.prefs
                val userData = userPrefs.getUserData()
                val str = userData?.userGUID

                // Example: messages at Monday 10:00, Monday 12:00 and Tuesday 09:00 give header,
                // row, row, header, row. A message with a null time gets no header, and neither
                // does the message after it.
                for (j in list.indices) {
                    list[j].time?.let { em ->
                        if (j == 0) {
                            items.add(HeaderItem(em))
                        } else if (list[j - 1].time != null) {
                            val msg = list[j - 1].time!!
                            if (!DateUtils.isSameDay(em, msg)) {
                                items.add(HeaderItem(em))
                            }
                        }
                    }

                    // Messages sent by the current user (by GUID or sequence id) are shown as sender items
                    if (str != list[j].from && userPrefs.getUserData()?.userSeqID != list[j].from) {
                        // Only messages whose from matches neither the GUID nor the sequence id
                        // land here. With no user data both of those are null, so any message with
                        // a non-null from becomes a receiver item.
                        items.add(ReceiverItem(list[j].message, list[j].status, list[j].messageId))
                    } else {
                        items.add(SenderItem(list[j].message, list[j].status, list[j].messageId))
                    }
                }
                // Each upstream emission produces one complete list, never an incremental change.
                downstream.emit(items)
            }
        }

    }
}
