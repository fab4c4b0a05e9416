/*
 * When invoked, builds a message for a failed search-result deserialization from the cause's
 * message.
 */
package com.obsatro.online.sdk.common.internal

class DeserializationErrorMessage(private val cause: Throwable) : () -> String {

    override fun invoke(): String = "Error while deserializing the search result. Error: ${cause.message}"
}
