/*
 * Lets XmppManager also be referred to by the name XmppConnectionManager.
 */
package com.obsatro.online.sdk.common.internal

typealias XmppConnectionManager = XmppManager
