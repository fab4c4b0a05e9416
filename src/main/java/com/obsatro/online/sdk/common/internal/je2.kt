package com.obsatro.online.sdk.common.internal

import androidx.lifecycle.LiveData
import com.ralronex.lavevent.app.MyApplication
import com.ralronex.lavevent.data.local.PreferenceDataHelper
import com.ralronex.lavevent.data.models.chat.ChatMessage
import javax.net.ssl.SSLException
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
 * Publishes connection state as b values, listens to Smack connection events, and runs coroutines
 * on IO under job w.
 */
class je2(
    prefs: PreferenceDataHelper
) : LiveData<je2.b>(), ConnectionListener,
    ReconnectionListener, CoroutineScope {

    private val v: PreferenceDataHelper = prefs
    private val A: MyApplication =
        MyApplication.getInstance()
    private val w: CompletableJob = Job()
    /**
     * Cancelling w cancels every coroutine started in this scope.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.IO + w
    private var B: XMPPTCPConnection? = null
    private var C: MultiUserChat? = null
    private var y: String? = null
    private var z: String? = null

    sealed class b {
        object b_2 : b()
        object a : b()
        object c : b()
        class d(message: String, type: String) : b() {
            val a: String = type
        }
    }

    companion object {
        const val D = 0
    }

    init {
        Timber.d("XMPPConnection init.")
        // Credentials are read once, here; without user data, y and z stay null.
        val userData = prefs.getUserData()
        if (userData != null) {
            y = userData.getUserGUID()
            z = userData.getPasswordGUID()
        }
    }

    override fun authenticated(connection: XMPPConnection, resumed: Boolean) {
        Timber.d("Authenticated Successfully")
        i(b.a)
        PingManager.getInstanceFor(connection).apply {
            // PingManager's interval is in seconds, so the server is pinged every 200 seconds.
            pingInterval = 200
            registerPingFailedListener(ie2())
        }
        // Passing null sends the get IQ to the conference service instead of a room.
        m(null)
    }

    override fun connected(connection: XMPPConnection) {
        Timber.d("Connected")
        i(b.b_2)
    }

    override fun connectionClosed() {
        Timber.d("connectionClosed")
        i(b.c)
    }

    override fun connectionClosedOnError(error: Exception?) {
        Timber.e("ConnectionClosedOnError, error $error")
        // A null error is only logged and posts no new state.
        if (error != null) {
            n(error)
        }
    }

    override fun reconnectionFailed(error: Exception?) {
        Timber.e("ReconnectionFailed, error $error")
    }

    override fun reconnectingIn(seconds: Int) {
        Timber.d("ReconnectingIn seconds = $seconds")
    }

    fun l(roomId: String?, roomPassword: String?): z30? {
        val conn = B
        // Without an authenticated connection, nothing is sent and C keeps its previous room.
        if (conn == null || !conn.isAuthenticated) return null
        val roomJid = roomId + "@conference.xmpp-host.example"
        var mBareJid: z30? = null
        try {
            mBareJid = qo0.b(roomJid)
            Timber.d(
                "initGroupChatRoom nickname = %s, roomId = %s",
                hl1.b(
                    y
                ), roomJid
            )
        } catch (ue: ue2) {
            ue.printStackTrace()
        }
        // C is replaced on every call, so o always sends to the room joined most recently.
        C = MultiUserChatManager.getInstanceFor(B).getMultiUserChat(mBareJid)
        m(mBareJid)
        try {
            // The subscribe set IQ goes out after the get IQ that m(mBareJid) sends to the same
            // room.
            val subscribeList: IQ = oe2(this, roomPassword)
            subscribeList.addExtension(ne2())
            subscribeList.type = IQ.Type.set
            subscribeList.to = mBareJid
            subscribeList.from = B?.user
            Timber.d("ping send stanza: " + subscribeList.toXML(null))
            B!!.sendStanza(subscribeList)
        } catch (e: SmackException.NotConnectedException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        return mBareJid
    }

    fun m(roomJid: z30?) {
        try {
            val subscribeList: IQ = me2()
            subscribeList.type = IQ.Type.get
            subscribeList.to =
                roomJid ?: qo0.d("conference.xmpp-host.example")
            subscribeList.from = B?.user
            Timber.d("ping send stanza: " + subscribeList.toXML(null))
            B!!.sendStanza(subscribeList)
        } catch (e: SmackException.NotConnectedException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }

    fun n(error: Exception) {
        // Maps errors to b.d types: NoResponse becomes "timeout", NotConnected or SSL becomes
        // "no_connection", anything else gets an empty type.
        when (error) {
            is SmackException.NoResponseException -> i(
                b.d(
                    error.message ?: "",
                    "timeout"
                )
            )
            is SmackException.NotConnectedException, is SSLException ->
                i(
                    b.d(
                        error.message ?: "",
                        "no_connection"
                    )
                )
            else -> i(b.d(error.message ?: "", ""))
        }
    }

    fun o(messageModel: ChatMessage) {
        val message = Message()
        // Without an id on the model, the stanza keeps whatever id Message() assigned.
        if (messageModel.getId() != null) {
            message.stanzaId = messageModel.getId()
        }
        message.body = messageModel.getMessage()
        try {
            Timber.d(
                "Send message: messageId: %s, body: %s",
                message.stanzaId, message.body
            )
            // If no room has been joined, C is null and nothing is sent.
            C?.sendMessage(message)
        } catch (e: SmackException.NotConnectedException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }

    fun p(roomId: String, roomPassword: String, body: String) {
        Timber.d("SEND MESSAGE $roomId, $body")
        // The message is sent only when l returned a room JID.
        l(roomId, roomPassword)?.let {
            val messageModel = ChatMessage()
            messageModel.setMessage(body)
            o(messageModel)
        }
    }
}
