/*
 * Search failure kinds, each carrying a message; HttpError also keeps the status code, and
 * NoContentError has a fixed message.
 */
package com.obsatro.online.sdk.common.internal

/** Why a search failed. */
sealed class ErrorResult(val message: String) {
    class HttpError(val code: Int, message: String) : ErrorResult(message)
    class BadRequestError(message: String) : ErrorResult(message)
    class ServerError(message: String) : ErrorResult(message)
    class NoContentError : ErrorResult("No content")
    class NetworkError(message: String) : ErrorResult(message)
    class DeserializationError(message: String) : ErrorResult(message)

    /**
     * Prints the subclass name with its message, for example NetworkError(timeout).
     */
    override fun toString() = "${javaClass.simpleName}($message)"
}
