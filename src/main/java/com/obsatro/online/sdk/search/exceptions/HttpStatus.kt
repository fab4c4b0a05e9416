/*
 * Pairs named HTTP status codes with their numeric values for matching response codes.
 */
package com.obsatro.online.sdk.search.exceptions

enum class HttpStatus(val status: Int) {
    HTTP_STATUS_OK(200),
    HTTP_STATUS_BAD_REQUEST(400),
    HTTP_STATUS_FORBIDDEN(403),
    HTTP_STATUS_NOT_FOUND(404),
    HTTP_STATUS_TOO_MANY_REQUESTS(429)
}
