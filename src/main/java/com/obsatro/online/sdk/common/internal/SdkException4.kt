/*
 * Runtime exception whose message-only constructor may also send the message as an error report.
 * The format constructor delegates there, while the constructors that take a cause and the
 * no-argument one never report.
 */
package com.obsatro.online.sdk.common.internal

import java.util.Random

open class SdkException4 : RuntimeException {
    constructor() : super()

    constructor(message: String?) : super(message) {
        val random = Random()
        // Reports roughly half of the messages when error reporting is available
        if (message != null && SdkConfig.isReady() && random.nextInt(100) > 50) {
            ResultListener.runIfEnabled(
                CallbackDispatcher2(message, 0),
                ResultListener.Feature.ErrorReport
            )
        }
    }

    constructor(message: String?, vararg args: Any?) : this(
        message?.let { String.format(it, *args) }
    )

    constructor(message: String?, throwable: Throwable?) : super(message, throwable)

    constructor(throwable: Throwable?) : super(throwable)

    override fun toString(): String = message ?: ""

    companion object
}
