/*
 * An SdkException4 subtype whose four constructors pass message and cause straight to the matching
 * superclass constructors.
 */
package com.obsatro.online.sdk.common.internal

class SdkException : SdkException4 {
    constructor() : super() {}
    constructor(message: String?) : super(message) {}
    constructor(message: String?, throwable: Throwable?) : super(message, throwable) {}
    constructor(throwable: Throwable?) : super(throwable) {}

    companion object
}
