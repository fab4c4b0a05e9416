/*
 * Defers a reflective constructor call: each invoke passes the stored arguments and constructor to
 * createInstance.
 */
package com.obsatro.online.sdk.common.internal

import java.lang.reflect.Constructor

internal class ConstructorCaller(
    private val arguments: Array<Any?>,
    private val videoUrl: Constructor<*>
) : () -> Any? {
    override fun invoke() = createInstance(arguments, videoUrl)
}
