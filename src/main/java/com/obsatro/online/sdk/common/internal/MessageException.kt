/*
 * Plain Exception that carries only a message, with no cause attached.
 */
package com.obsatro.online.sdk.common.internal

class MessageException(msg: String) : Exception(msg)
