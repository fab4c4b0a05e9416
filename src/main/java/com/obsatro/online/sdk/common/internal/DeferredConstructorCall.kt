/*
 * Holds a constructor and its arguments so the instance is built through
 * ReflectionUtils.newInstance only when invoked.
 */
package com.obsatro.online.sdk.common.internal

import java.lang.reflect.Constructor

internal class DeferredConstructorCall(
    private val args: Array<Any?>,
    private val constructor: Constructor<*>,
) : Function0<Any?> {

    override fun invoke(): Any? {
        return ReflectionUtils.newInstance(args, constructor)
    }
}
