package com.obsatro.online.sdk.common.internal

import org.jivesoftware.smack.packet.IQ

/**
 * IQ that subscribes to a MUC room in the urn:xmpp:mucsub:0 namespace.
 */
class MucSubscribeIq(
    private val connectionManager: XmppConnectionManager,
    private val roomJid: String?
) : IQ("subscribe", "urn:xmpp:mucsub:0") {

    override fun getIQChildElementBuilder(xml: IQChildElementXmlStringBuilder): IQChildElementXmlStringBuilder {

        // The nick is the connection's user GUID, read when the stanza is serialised.
        xml.attribute("nick", connectionManager.userGuid)
        xml.attribute("password", roomJid)
        // The subscribe element has no child content.
        xml.setEmptyElement()

        return xml
    }
}
