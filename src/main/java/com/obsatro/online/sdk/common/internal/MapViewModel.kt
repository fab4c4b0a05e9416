package com.obsatro.online.sdk.common.internal

import com.google.firebase.messaging.FirebaseMessaging
import com.ralronex.lavevent.data.local.PreferenceDataHelper
import com.ralronex.lavevent.data.models.chat.ChatMessage
import kotlinx.coroutines.launch
import timber.log.Timber
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

class MapViewModel constructor(
    val xmppLive: XmppManager,
    private val chatRepository: ChatRepository,
    private val profileRepository: UserRepository,
    val frndRepository: WalletSyncUseCase,
    val prefs: PreferenceDataHelper,
    liveStore: SessionExpiryHandler
) : ScopedViewModel()  {

    val refreshSignal = MutableLiveEvent<Void>()
    override val loading = MutableLiveData<Boolean>()
    val statusMessage = MutableLiveEvent<String>()

    init {
        val connectionState = MediatorLiveData<String>()
        // Formats the balance into a local target that exists only within this block.
        connectionState.addSource(liveStore.balance, InputStateConsumer(connectionState,1))
        AnalyticsLogger.logEvent("home_view")

        val instance = FirebaseMessaging.getInstance()
        instance.token
            .addOnCompleteListener(CallbackDispatcher2(this, 10))

        prefs.saveRoomId("")
        scope.launch {
            sendPendingMessages()
        }


    }

    /**
     * Resends the stored messages that are still pending. A message goes out only when joining its
     * room returns non-null; otherwise it is skipped with no retry here.
     */
    suspend fun sendPendingMessages() {

        val messages = chatRepository.chatDao.getMessages()

        // A null list from the DAO means there is nothing to send.
        if (messages != null) {
            val iterator = messages.iterator()
            while (iterator.hasNext()) {
                val roomEntity = iterator.next()
                val roomId = roomEntity.room
                var password = roomEntity.roomPassword
                // A missing room password is treated as an empty string when joining.
                if (password == null) {
                    password = ""
                }
                val messageEntity = roomEntity
                val chatMessage = ChatMessage()
                chatMessage.id = messageEntity.messageId
                chatMessage.message = messageEntity.message
                Timber.d("SEND MESSAGE " + roomId + ", " + chatMessage)
                if (xmppLive.joinRoom(roomId, password) != null) {
                    xmppLive.sendChatMessage(chatMessage)
                }
            }
        }

    }

    /** Sends the stored FCM token to the back end (CallbackDispatcher2 kind 10, once the token is read). */
    suspend fun updateFcmToken() = profileRepository.registerDeviceToken()

    /** Signs in to the chat server with the stored user's XMPP credentials. */
    fun onJoinXMPP() {
        scope.launch { xmppLive.connectXmpp() }
    }

    /** Reads the balance once the home screen is up. */
    fun checkViewModelReady() {
        scope.launch { DelayedRefreshLambda(this@MapViewModel)() }
    }

    /** Each return to the home screen reads the balance again. */
    fun updateScheduleCrawler() {
        scope.launch { DelayedRefreshLambda(this@MapViewModel)() }
    }
}
