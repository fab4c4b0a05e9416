/*
 * Wraps a constructor and its prepared arguments as a no-argument function that builds a new
 * instance through Reflect.newInstance each time it is invoked.
 */
package com.obsatro.online.sdk.common.internal

import java.lang.reflect.Constructor

internal class InstanceFactory2 internal constructor(
    val arguments: Array<out Any?>,
    val constructor: Constructor<*>
) : kotlin.jvm.functions.Function0<Any?> {
    override fun invoke(): Any? {
        return Reflect.newInstance(
            arguments,
            constructor
        )
    }
}
