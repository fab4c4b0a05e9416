/*
 * Bridges a Smack XMPP TCP connection to LiveData. Smack connection and reconnection callbacks
 * become ConnectionState values posted to observers, and handleError classifies failures. After
 * authentication it sets up pinging and sends a subscription query to the conference domain.
 * joinRoom turns a room id into a room JID, stores that room's MultiUserChat, queries the room and
 * subscribes to it. sendChatMessage then posts to the stored room. The connection field is
 * assigned from outside and is read by requestSubscriptions on every call, so it must be set
 * before authentication callbacks arrive.
 */
package com.obsatro.online.sdk.common.internal

import androidx.lifecycle.LiveData
import com.frendee.lavevent.R
import com.ralronex.lavevent.app.MyApplication
import com.ralronex.lavevent.data.local.PreferenceDataHelper
import com.ralronex.lavevent.data.models.chat.ChatMessage
import javax.net.ssl.SSLException
import org.jxmpp.jid.EntityBareJid
import org.jxmpp.jid.impl.JidCreate
import org.jxmpp.stringprep.XmppStringprepException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.jivesoftware.smack.ConnectionListener
import org.jivesoftware.smack.ReconnectionListener
import org.jivesoftware.smack.SmackException
import org.jivesoftware.smack.XMPPConnection
import org.jivesoftware.smack.packet.IQ
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.tcp.XMPPTCPConnection
import org.jivesoftware.smackx.muc.MultiUserChat
import org.jivesoftware.smackx.muc.MultiUserChatManager
import org.jivesoftware.smackx.ping.PingManager
import timber.log.Timber

/**
 * Publishes connection state as ConnectionState values, listens to Smack connection events, and
 * runs coroutines on IO under job w.
 */
class XmppManager(
    prefs: PreferenceDataHelper
) : LiveData<XmppManager.ConnectionState>(), ConnectionListener,
    ReconnectionListener, CoroutineScope {

    val prefs: PreferenceDataHelper = prefs
    val application: MyApplication =
        MyApplication.instance
    /**
     * Cancelling this job cancels every coroutine launched through this scope.
     */
    private val w: CompletableJob = Job()
    override val coroutineContext: CoroutineContext = Dispatchers.IO + w
    /**
     * Stays null until assigned externally; joinRoom returns null while it is null or not yet
     * authenticated.
     */
    var connection: XMPPTCPConnection? = null
    private var C: MultiUserChat? = null
    var userGuid: String? = null
    var passwordGuid: String? = null

    sealed class ConnectionState {
        object Connected : ConnectionState()
        object Authenticated : ConnectionState()
        object Closed : ConnectionState()
        /**
         * type is "timeout", "no_connection" or empty, as chosen by handleError.
         */
        class Error(val message: String, type: String) : ConnectionState() {
            val type: String = type
        }
    }

    companion object {
        const val D = 0
    }

    init {
        Timber.d("XMPPConnection init.")
        // Credentials are read once, here; without user data, userGuid and passwordGuid stay null.
        val userData = prefs.getUserData()
        if (userData != null) {
            userGuid = userData.userGUID
            passwordGuid = userData.passwordGUID
        }
    }

    /**
     * Smack calls this off the main thread, which is why postValue is used; rapid successive posts
     * can be coalesced so observers see only the latest state.
     */
    override fun authenticated(connection: XMPPConnection, resumed: Boolean) {
        Timber.d("Authenticated Successfully")
        postValue(ConnectionState.Authenticated)
        PingManager.getInstanceFor(connection).apply {
            // Smack's ping interval is in seconds, so a server ping becomes due after 200 seconds
            // without traffic.
            pingInterval = 200
            registerPingFailedListener(ie2())
        }
        // A null room sends the subscription query to the conference domain itself rather than to
        // a room.
        requestSubscriptions(null)
    }

    override fun connected(connection: XMPPConnection) {
        Timber.d("Connected")
        postValue(ConnectionState.Connected)
    }

    override fun connectionClosed() {
        Timber.d("connectionClosed")
        postValue(ConnectionState.Closed)
    }

    override fun connectionClosedOnError(error: Exception?) {
        Timber.e("ConnectionClosedOnError, error $error")
        // A null error posts nothing, so observers keep the previous state.
        if (error != null) {
            handleError(error)
        }
    }

    /**
     * Reconnection events are only logged and never change the posted state.
     */
    override fun reconnectionFailed(error: Exception?) {
        Timber.e("ReconnectionFailed, error $error")
    }

    override fun reconnectingIn(seconds: Int) {
        Timber.d("ReconnectingIn seconds = $seconds")
    }

    fun joinRoom(roomId: String?, roomPassword: String?): EntityBareJid? {
        val conn = connection
        // Nothing is sent and no room is stored when the connection is missing or unauthenticated.
        if (conn == null || !conn.isAuthenticated) return null
        // Room id abc with conference domain d gives abc@d; a null roomId becomes the text "null"
        // through string concatenation.
        val roomJid = roomId + "@" + application.getString(R.string.xmpp_conference_domain)
        var mBareJid: EntityBareJid? = null
        try {
            mBareJid = JidCreate.entityBareFrom(roomJid)
            Timber.d(
                "initGroupChatRoom nickname = %s, roomId = %s",
                userGuid, roomJid
            )
        } catch (ue: XmppStringprepException) {
            ue.printStackTrace()
        }
        // C is replaced on every call, so sendChatMessage always sends to the room joined most
        // recently.
        C = MultiUserChatManager.getInstanceFor(connection).getMultiUserChat(mBareJid)
        requestSubscriptions(mBareJid)
        try {
            // The subscribe set IQ goes out after the get IQ that requestSubscriptions(mBareJid)
            // sends to the same room.
            val subscribeList: IQ = MucSubscribeIq(this, roomPassword)
            subscribeList.addExtension(ne2())
            subscribeList.type = IQ.Type.set
            subscribeList.to = mBareJid
            // The sender is the connection's full user JID, or null if the connection has no user.
            subscribeList.from = connection?.user
            Timber.d("ping send stanza: " + subscribeList.toXML())
            // Only NotConnectedException and InterruptedException are caught here; any other
            // exception reaches the caller.
            connection!!.sendStanza(subscribeList)
        } catch (e: SmackException.NotConnectedException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        // Null when JID creation failed, in which case sendMessage sends nothing.
        return mBareJid
    }

    fun requestSubscriptions(roomJid: EntityBareJid?) {
        try {
            val subscribeList: IQ = me2()
            subscribeList.type = IQ.Type.get
            subscribeList.to =
                roomJid ?: JidCreate.domainBareFrom(application.getString(R.string.xmpp_conference_domain))
            subscribeList.from = connection?.user
            Timber.d("ping send stanza: " + subscribeList.toXML())
            connection!!.sendStanza(subscribeList)
        } catch (e: SmackException.NotConnectedException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }

    fun handleError(error: Exception) {
        // Maps errors to ConnectionState.Error types: NoResponse becomes "timeout", NotConnected or SSL becomes
        // "no_connection", anything else gets an empty type.
        when (error) {
            is SmackException.NoResponseException -> postValue(
                ConnectionState.Error(
                    error.message ?: "",
                    "timeout"
                )
            )
            is SmackException.NotConnectedException, is SSLException ->
                postValue(
                    ConnectionState.Error(
                        error.message ?: "",
                        "no_connection"
                    )
                )
            else -> postValue(ConnectionState.Error(error.message ?: "", ""))
        }
    }

    fun sendChatMessage(messageModel: ChatMessage) {
        val message = Message()
        // Without a model id, the Message keeps the stanza id it was created with.
        if (messageModel.id != null) {
            message.stanzaId = messageModel.id
        }
        message.body = messageModel.message
        try {
            Timber.d(
                "Send message: messageId: %s, body: %s",
                message.stanzaId, message.body
            )
            // If no room has been joined yet, C is null and the message is dropped without an
            // error.
            C?.sendMessage(message)
        } catch (e: SmackException.NotConnectedException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }

    /**
     * Each call rejoins and resubscribes to the room before sending, and the outgoing ChatMessage
     * carries no id.
     */
    fun sendMessage(roomId: String, roomPassword: String, body: String) {
        Timber.d("SEND MESSAGE $roomId, $body")
        // The message is sent only when joinRoom returned a room JID.
        joinRoom(roomId, roomPassword)?.let {
            val messageModel = ChatMessage()
            messageModel.message = body
            sendChatMessage(messageModel)
        }
    }
}
