/*
 * Connects and logs in to the XMPP server with Smack, using GUID credentials from stored user data
 * and the host, domain and security mode from string resources. The connection is created once and
 * reused, with the manager registered as its connection listener. A message stanza listener is
 * added once per connection object, tracked by a file-level variable, and automatic reconnection
 * is then enabled. Any failure is logged and swallowed.
 */
package com.obsatro.online.sdk.common.internal

import com.frendee.lavevent.R
import com.ralronex.lavevent.app.MyApplication
import org.jivesoftware.smack.ConnectionConfiguration
import java.net.InetAddress
import org.jivesoftware.smack.ReconnectionManager
import org.jivesoftware.smack.filter.StanzaTypeFilter
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.tcp.XMPPTCPConnection
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration
import timber.log.Timber

suspend fun XmppManager.connectXmpp() {
    // The previous GUIDs are kept when no user data is stored.
    prefs.getUserData()?.let { data ->
        userGuid = data.userGUID
        passwordGuid = data.passwordGUID
    }
    try {
        val XMPP_HOST = application.getString(R.string.xmpp_host)
        val XMPP_DOMAIN = application.getString(R.string.xmpp_domain)
        Timber.d("Connecting to server $XMPP_HOST")
        // The host name is resolved up front; a lookup failure is caught below like any connection
        // error.
        val address = InetAddress.getByName(XMPP_HOST)
        val builder: XMPPTCPConnectionConfiguration.Builder =
            XMPPTCPConnectionConfiguration.builder()
        // SecurityMode.valueOf throws IllegalArgumentException unless the resource exactly matches
        // a constant name such as required, ifpossible or disabled.
        builder.setXmppDomain(XMPP_DOMAIN).setHostAddress(address)
            .setUsernameAndPassword(userGuid, passwordGuid).setCompressionEnabled(true)
            .setSecurityMode(ConnectionConfiguration.SecurityMode.valueOf(application.getString(R.string.xmpp_security)))
        // The configuration is only used for the first connection. Later calls reuse that
        // connection, and only the login call below passes the current credentials.
        if (connection == null) {
            connection = XMPPTCPConnection(builder.build())
            connection?.addConnectionListener(this)
        }
        Timber.d("Calling connect() ")
        connection?.connect()
        connection?.login(userGuid, passwordGuid)
        val filter = StanzaTypeFilter(Message::class.java)
        // The identity check stops a second listener from being added to the same connection on
        // repeat calls, which would handle each message twice.
        if (connection != null && connection !== stanzaListenedConnection) {
            val myListener =
                XmppStanzaListener(this)
            connection?.addSyncStanzaListener(myListener, filter)
            stanzaListenedConnection = connection
        }
        Timber.d(" login() Called ")
        // connection is non-null here because the block above creates it when it is missing.
        val reconnectionManager = ReconnectionManager.getInstanceFor(connection)
        reconnectionManager.enableAutomaticReconnection()
        reconnectionManager.addReconnectionListener(this)
        ReconnectionManager.setEnabledPerDefault(true)
    } catch (e: Throwable) {
        Timber.d("Something went wrong while connecting ,make sure the credentials are right and try again")
        e.printStackTrace()
        if (e.message == "SASLError using SCRAM-SHA-1: not-authorized") {
            MyApplication.instance
        }
    }
}

// The connection that already carries an XmppStanzaListener.
private var stanzaListenedConnection: Any? = null

/**
 * Wraps connectXmpp so it can be called as run().
 */
class XmppConnectCoroutine(private val manager: XmppManager) {
    suspend fun run() = manager.connectXmpp()
}
