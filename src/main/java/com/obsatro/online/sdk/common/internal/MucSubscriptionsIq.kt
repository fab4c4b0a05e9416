/*
 * Defines an IQ stanza whose only child is an empty subscriptions element in the mucsub namespace.
 * The companion constants give the IQ constructor that element name and namespace.
 */
package com.obsatro.online.sdk.common.internal

import org.jivesoftware.smack.packet.IQ

internal class MucSubscriptionsIq : IQ(ELEMENT, NAMESPACE) {
    override fun getIQChildElementBuilder(xml: IQChildElementXmlStringBuilder): IQChildElementXmlStringBuilder {
        xml.setEmptyElement() // Produces <subscriptions xmlns="urn:xmpp:mucsub:0"/>
        return xml
    }

    companion object {
        const val NAMESPACE = "urn:xmpp:mucsub:0"
        const val ELEMENT = "subscriptions"
    }
}
