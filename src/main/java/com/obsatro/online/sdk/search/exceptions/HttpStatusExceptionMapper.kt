/*
 * Turns a raw HTTP status code into a SearchException whose message explains the failure, matching
 * the code against the numeric values held by HttpStatus.
 */
package com.obsatro.online.sdk.search.exceptions

import com.obsatro.online.sdk.search.SearchException

const val HTTP_COULD_NOT_COMPLETE_REQUEST = "Could not complete the request."
const val HTTP_EXCEPTION_NOT_FOUND = "Photo could not be found on the remote server."
const val HTTP_EXCEPTION_BAD_REQUEST = "Bad request: one or more parameters were incorrectly specified."
const val HTTP_EXCEPTION_FORBIDDEN = "Request could not be completed. Please check your if you API key is valid."
const val HTTP_EXCEPTION_TOO_MANY_REQUEST = "Too many requests: The API Key is over QPS (Queries per second)."

/**
 * Only 400, 403, 404 and 429 get specific messages. Any other code, including 200, falls through
 * to the generic could-not-complete message, so a success code still yields a failure exception.
 */
fun mapStatusCodeToSearchException(statusCode: Int): SearchException {
    return when (statusCode) {
        HttpStatus.HTTP_STATUS_BAD_REQUEST.status -> SearchException(HTTP_EXCEPTION_BAD_REQUEST)
        HttpStatus.HTTP_STATUS_FORBIDDEN.status -> SearchException(HTTP_EXCEPTION_FORBIDDEN)
        HttpStatus.HTTP_STATUS_NOT_FOUND.status -> SearchException(HTTP_EXCEPTION_NOT_FOUND)
        HttpStatus.HTTP_STATUS_TOO_MANY_REQUESTS.status -> SearchException(HTTP_EXCEPTION_TOO_MANY_REQUEST)
        else -> SearchException(HTTP_COULD_NOT_COMPLETE_REQUEST)
    }
}
