/*
 * Wraps a constructor and its argument array as a no-argument function that builds the instance
 * through ReflectionUtils.newInstance.
 */
package com.obsatro.online.sdk.common.internal

import java.lang.reflect.Constructor

internal class ConstructorCall3(
    private val args: Array<Any?>,
    private val constructor: Constructor<*>,
) : Function0<Any?> {

    override fun invoke(): Any? {
        return ReflectionUtils.newInstance(args, constructor)
    }
}
