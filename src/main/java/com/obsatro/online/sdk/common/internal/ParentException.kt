/*
 * An exception that carries a message and the exception that caused it.
 */
package com.obsatro.online.sdk.common.internal

class ParentException(msg: String, parent: Exception) : Exception(msg, parent)
