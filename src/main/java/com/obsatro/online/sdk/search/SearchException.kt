/*
 * Unchecked search error, built from a message or another throwable's message.
 */
package com.obsatro.online.sdk.search

import androidx.annotation.Keep

@Keep
class SearchException : RuntimeException {


    constructor(throwable: Throwable) : super(throwable.message) {}

    constructor(message: String) : super(message)
}
