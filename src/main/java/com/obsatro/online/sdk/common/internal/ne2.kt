/*
 * Serializes an empty element named event in MucSubscriptionsIq's namespace, carrying a single
 * node attribute, so that it can be attached to an IQ as an extension.
 */
package com.obsatro.online.sdk.common.internal

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder

/** The MUC/Sub subscribe IQ's event element: the room's messages node. */
class ne2 : ExtensionElement {
    override fun getElementName() = "event"
    override fun getNamespace() = MucSubscriptionsIq.NAMESPACE
    /**
     * XmlStringBuilder takes the element name and namespace from this object, and
     * closeEmptyElement gives a self-closing tag with no children.
     */
    override fun toXML(xmlEnvironment: XmlEnvironment?): CharSequence =
        XmlStringBuilder(this, xmlEnvironment).attribute("node", "urn:xmpp:mucsub:nodes:messages").closeEmptyElement()
}
