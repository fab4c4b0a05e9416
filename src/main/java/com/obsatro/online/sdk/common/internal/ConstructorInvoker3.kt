/*
 * Wraps a constructor and its argument array as a no-argument function that builds a new instance
 * through ReflectionUtils.newInstance on every call.
 */
package com.obsatro.online.sdk.common.internal

import java.lang.reflect.Constructor

class ConstructorInvoker3(
    val arguments: Array<Any?>,
    val constructor: Constructor<*>,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return ReflectionUtils.newInstance(arguments, constructor)
    }
}
