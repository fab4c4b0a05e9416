/*
 * Wraps a constructor and its argument array as a no-argument function that builds an instance
 * through ReflectionUtils.construct each time it is invoked.
 */
package com.obsatro.online.sdk.common.internal

import java.lang.reflect.Constructor

internal class ConstructorInvoker9(private val args: Array<Any?>, private val constructor: Constructor<*>) : () -> Any? {
    override fun invoke(): Any? {
        return ReflectionUtils.construct(args, constructor)
    }
}
