package com.obsatro.online.sdk.common.internal

/**
 * Usable anywhere a (String) -> Unit callback is expected.
 */
class TaggedLogLambda(
    private val tagProvider: () -> String,
    e: Throwable
) : (String) -> Unit {

    override fun invoke(tag: String) {
        // The tag is accepted, but nothing is logged.
    }

}
