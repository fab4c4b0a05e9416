/*
 * Receives XMPP stanzas through Smack and logs any error attached to them. For each message that
 * carries a pubsub event element, it parses every payload item again as a stanza of its own. Each
 * inner message becomes a ChatMessage, with the sender's local part, upper-cased, as its room and
 * the sender's resource as its author. It is then sent as a broadcast limited to the manager's
 * application package. Any extension, item, payload or parsed stanza of the wrong type is skipped
 * with continue.
 */
package com.obsatro.online.sdk.common.internal

import android.content.Intent
import com.ralronex.lavevent.data.models.chat.ChatMessage
import java.util.Calendar
import java.util.Locale
import org.jivesoftware.smack.StanzaListener
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.Stanza
import org.jivesoftware.smack.util.PacketParserUtils
import org.jivesoftware.smackx.pubsub.EventElement
import org.jivesoftware.smackx.pubsub.ItemsExtension
import org.jivesoftware.smackx.pubsub.PayloadItem
import org.jivesoftware.smackx.pubsub.SimplePayload
import timber.log.Timber

class XmppStanzaListener(private val manager:XmppManager): StanzaListener {
    // Unwraps chat messages delivered as pubsub event payloads and rebroadcasts them inside the app.
    override fun processStanza(stanza: Stanza) {
        stanza.error?.let { Timber.e(it.toString()) }
        if (stanza is Message) {
            // getExtension gives null when the message has no pubsub event element, so only event
            // messages go on to unwrapping.
            val ev:EventElement? = stanza.getExtension("event", "http://jabber.org/protocol/pubsub#event")
            ev?.let {
                        for (exte in it.extensions) {
                            for (itemm in (exte as? ItemsExtension)?.items ?: continue) {
                                val item = (itemm as? PayloadItem<*>) ?: continue
                                val st: Stanza =
                                    PacketParserUtils.parseStanza((item.payload as? SimplePayload ?: continue).toXML().toString())
                                val messag = st as? Message ?: continue
                                // setPackage limits delivery to receivers in this application's
                                // own package.
                                val inte = Intent("com.ralronex.newmessage").apply {
                                    setPackage(manager.application.packageName)
                                }
                                Timber.d("MESSAGE ROOM? = %s, FROM = %s", messag.from.localpartOrNull, messag.from.resourceOrEmpty)
                                // A ChatMessage is built only when the sender has a local part and
                                // a non-empty resource. Its time is the moment of receipt on this
                                // device, and its status is set to "sent".
                                val msg:ChatMessage?=messag.from.localpartOrNull?.let { messag.from.resourceOrEmpty.toString().takeIf { it.isNotEmpty() }?.let{
                                    ChatMessage().apply {
                                            this.id=messag.stanzaId
                                            this.from=messag.from.resourceOrEmpty.toString()
                                            this.room=messag.from.localpartOrNull.intern().uppercase(Locale.getDefault())
                                            this.message=messag.body
                                            this.time=Calendar.getInstance().time
                                            this.status="sent"
                                    }
                                }
                                }
                                inte.putExtra("message", msg)
                                manager.application.sendBroadcast(inte, null)
                            }

                        }
                    }
                }

    }
    
}
